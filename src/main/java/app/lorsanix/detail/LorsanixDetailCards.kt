/*
 * Draws a card row of sun and moon events from a SunMoonPayload. renderSunMoonCards lays the items
 * out evenly in one rounded, shadowed and bordered row. The payload's background and border
 * colours are resolved against theme defaults, and thin vertical dividers separate neighbouring
 * items. renderSunMoonCards calls renderSunMoonItem once per item. That method picks an icon from
 * the item's type and stacks the label above the time. Test tags mark the card, icon, label and
 * time for UI tests.
 */
package app.lorsanix.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import org.jetbrains.compose.resources.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.sharecard.renderStyledText
import app.components.resolveColor
import app.lanvomex.model.SunMoonItem as SunMoonItem2
import app.lanvomex.model.SunMoonPayload
import app.strings.LazyAssets
import app.theme.LocalAppTheme
import app.theme.AppColors

object LorsanixDetailCards {

    /**
     * The Int overload means 12 percent corners. The same shape is used by the shadow, clip and
     * border, so all three follow one outline.
     */
    val cardShape = RoundedCornerShape(12)

    @Composable
    fun renderSunMoonCards(
        payload: SunMoonPayload,
        modifier: Modifier = Modifier,
    ) {
        val items = payload.items
        // Modifier order matters here. The shadow comes before clip so it is drawn outside the
        // clipped area. The background comes after clip, so a rectangular fill still shows rounded
        // corners. The padding comes last, so content sits 16 dp and 12 dp inside the border.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 2.dp,
                    shape = cardShape,
                    ambientColor = Color.Transparent,
                    spotColor = Color.Black.copy(alpha = 0.05f),
                )
                .clip(cardShape)
                .background(
                    color = resolveColor(AppColors.Default.cardBackground, payload.bgColor),
                    shape = RectangleShape,
                )
                .border(
                    width = 1.dp,
                    color = resolveColor(LocalAppTheme.current.colors.outline, payload.borderColor),
                    shape = cardShape,
                )
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .testTag("lorsanix_detail_components_sun_moon_card"),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With an empty list the card frame and padding are still drawn, but with no content
            // and no dividers.
            items.forEachIndexed { idx, item ->
                renderSunMoonItem(item = item)
                // Dividers go only between items. With three items, lastIndex is 2, so dividers
                // follow idx 0 and 1, giving two.
                if (idx < items.lastIndex) { // Compare index to (count - 1)
                    Box(
                        modifier = Modifier
                            .width(1.dp) // Vertical line
                            .height(60.dp) // Height of the line
                            .background(
                                color = LocalAppTheme.current.colors.dialogContainer.copy(alpha = 0.2f),
                                shape = RectangleShape,
                            )
                    )
                }
            }
        }
    }

    @Composable
    fun renderSunMoonItem(
        item: SunMoonItem2
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Lowercasing makes the match case-insensitive, so "Sunrise" and "SUNRISE" both map to
            // the sunrise icon. Any other type gives null.
            val icon = when (item.type.lowercase()) {
                "sunrise" ->  LazyAssets.sunrise()

                "sunset" ->  LazyAssets.sunset()

                "moonrise" ->  LazyAssets.moonrise()

                "moonset" ->  LazyAssets.moonset()

                else -> null
            }

            // An unknown type only drops the icon; the label and time below are still drawn.
            if (icon != null) {
                val iconPainter = painterResource(icon)
                Image(
                    painter = iconPainter,
                    contentDescription = item.label?.text,
                    modifier = Modifier
                        .size(32.dp)
                        .testTag("lorsanix_detail_sun_moon_card_icon"),
                )
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Label and time use different text styles and theme colours, but both are centred
                // within the item column.
                renderStyledText(
                    title = item.label, style = { it.bodySmall },
                    color = LocalAppTheme.current.colors.secondaryText,
                    modifier = Modifier
                        .testTag("lorsanix_detail_sun_moon_card_label"),
                    textAlign = TextAlign.Center
                )

                renderStyledText(
                    title = item.time, style = { it.titleSmall },
                    color = LocalAppTheme.current.colors.dialogContainer,
                    modifier = Modifier
                        .testTag("lorsanix_detail_sun_moon_card_time"),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
