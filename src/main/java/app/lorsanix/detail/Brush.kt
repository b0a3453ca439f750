/*
 * Renders a vertical list of tappable devotional cards from a payload, each with an image, a
 * title, a subtitle and a circular gradient arrow. DevotionalList resolves the arrow gradient and
 * the card colors from the payload, then hands each item to DevotionalRow. DevotionalRow lays out
 * the image, DevotionalTexts and the arrow in a row. Taps flow back through onItemClick with the
 * tapped item.
 */
package app.lorsanix.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.BackgroundColor
import app.compose3.BottomNavIcon
import app.theme.ButtonColors
import app.lanvomex.model.DevotionalItem
import app.lanvomex.model.DevotionalListPayload
import image.ImageHeader
import app.theme.OpacityColors
import app.theme.StatusColors
import app.components.applyAlpha
import app.components.debouncedClickable
import app.components.parseColors
import app.components.placeholderImage
import app.components.renderStyledText
import app.components.resourcePainter
import com.bumptech.glide.b_2

/**
 * Shared by the card's shadow, clip and border so all three follow the same rounded outline.
 */
val devotionalShape = RoundedCornerShape(12.dp)
/**
 * Fallback arrow gradient used when arrowColor parses to no colors.
 */
val defaultColors = listOf(Color(0xFFF97E4E), Color(0xFFF75E22))

@Composable
fun DevotionalList(payload: DevotionalListPayload, onItemClick: (DevotionalItem) -> Unit, modifier: Modifier = Modifier
) {
    val parsedColors = parseColors(payload.arrowColor)
    // The arrow gradient needs at least two colors
    val effectiveColors = when (parsedColors.size) {
        0 -> defaultColors
        // A single color is repeated so the gradient gets two stops and renders as a solid fill;
        // for example, [red] becomes [red, red].
        1 -> listOf(parsedColors.first(), parsedColors.first())
        else -> parsedColors
    }
    // fillMaxWidth comes first, so the caller's modifier is chained after it and can further
    // constrain or decorate the column.
    Column(modifier = Modifier.fillMaxWidth().then(modifier).testTag("lorsanix_detail_components_devotional_list"),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        payload.items.forEach { item ->
            val bgColor      = applyAlpha(OpacityColors.opaqueWhite.copy(alpha = 0.7f), payload.bgColor)
            val borderColor2 = applyAlpha(StatusColors.success, payload.borderColor)

            DevotionalRow( item = item, bgColor = bgColor, borderColor = borderColor2, effectiveColors = effectiveColors, onClick = { onItemClick(item) } )
        }
    }
}

@Composable
fun DevotionalRow(
    item: DevotionalItem,
    bgColor: Color,
    borderColor: Color,
    effectiveColors: List<Color>,
    onClick: () -> Unit
) {
    // Modifier order matters here. The shadow sits outside the clip so it isn't cut off, and the
    // clip precedes the background so the fill is rounded. Padding comes after the click handler,
    // so the whole card, padding included, is tappable.
    Row(

        modifier = Modifier.fillMaxWidth()
            .shadow(
                elevation = 4.dp,
                shape = devotionalShape,
                ambientColor = Color.Transparent,
                spotColor = Color.Black.copy(alpha = 0.05f)
            )
            .clip(devotionalShape)
            .background(bgColor)
            .border(1.dp, borderColor, devotionalShape)
            .debouncedClickable(onClick = { onClick() })
            .padding(12.dp)
            .testTag("lorsanix_detail_components_devotional_row"),

        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no item image, both the URL and the content description passed here are null.
        ImageHeader(
            item.image?.url,
            item.image?.contentDescription,
            Modifier.size(48.dp).clip(RoundedCornerShape(12.dp))
                .background(ButtonColors.buttonDisabled)
                .border(1.dp, BackgroundColor.value, RoundedCornerShape(12.dp))
                .testTag("lorsanix_detail_devotional_list_image"),
            resourcePainter(placeholderImage()),
            resourcePainter(placeholderImage())
        )
        Spacer(Modifier.width(12.dp))
        // The weight gives the texts all the width left after the image, spacer and arrow, which
        // keeps the arrow at the row's end.
        DevotionalTexts(item, Modifier.weight(1f))

        // A 24dp circle filled with the horizontal gradient resolved in DevotionalList.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(Brush.horizontalGradient(effectiveColors)),
            contentAlignment = Alignment.Center
        ) {
            BottomNavIcon(
                icon = b_2.z(),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
                    .testTag("lorsanix_detail_devotional_list_ic_arrow"),
                tint = OpacityColors.opaqueWhite
            )

        }
    }
}

@Composable
fun DevotionalTexts(item: DevotionalItem, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // The title and subtitle differ only in their default color and test tag.
        item.title.renderStyledText(
            getText = { it.text },
            defaultColor = StatusColors.warning,
            modifier = Modifier.testTag("lorsanix_detail_devotional_list_title")
        )
        item.subtitle.renderStyledText(
            getText = { it.text },
            defaultColor = StatusColors.info,
            modifier = Modifier.testTag("lorsanix_detail_devotional_list_subtitle")
        )
    }
}
