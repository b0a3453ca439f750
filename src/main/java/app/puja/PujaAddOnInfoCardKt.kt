/*
 * Draws an add-on info card from an AddOnInfoPayload as one horizontal row: a 40dp image, a
 * weighted column with title and subtitle, then the amount at the end. Each text part is drawn
 * only when its model exists and its text is non-empty. Its color comes from
 * ScopeResolver.parseColor, given the model's color and a default. Test tags mark the card and
 * each part.
 */
package app.puja

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.puja.cart.AddOnInfoPayload
import colors.ScopeResolver
import brush.ImageView2
import modifiers.StringFormatter
import app.puja.common.PujaUiUtils
import app.theme.ChipColors

/**
 * Outline color for the card's 1dp rounded border.
 */
val borderColor = Color(4293257195L)
/**
 * Default color passed to parseColor for the title and the amount; the subtitle uses
 * ChipColors.secondary instead.
 */
val textColor = Color(4281811281L)

/**
 * The caller's modifier comes first in the chain, so its settings apply before the card's own
 * sizing and shape.
 */
@Composable
fun PujaAddOnInfoCard(payload: AddOnInfoPayload, modifier: Modifier) {
    // clip comes before background so the white fill follows the 8dp rounded corners rather than a
    // square box.
    val modifier2 =
        modifier.testTag("puja_cart_addon_info_card").fillMaxWidth(1.0f).clip(RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .background(Color.White)
    // Padding is added after border and background, so the 12dp gap falls inside the white card
    // and not outside the outline.
    val modifier3 = modifier2.padding(12.dp)
    val rowSpacing = Arrangement.spacedBy(8.dp)
    Row(
        modifier = modifier3,
        horizontalArrangement = rowSpacing,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            val imageModel = payload.image
            val amountModel = payload.amount
            val subtitleModel = payload.subtitle
            val titleModel = payload.title
            val imageUrl = imageModel?.url
            val imageDescription = titleModel?.text
            val image = Modifier.size(40.dp)
            ImageView2(
                imageUrl,
                imageDescription,
                StringFormatter.roundedTestTag(4.dp, image, "puja_sdui_add_on_info_card_image"),
                ContentScale.Crop
            )
            // Title and subtitle share the remaining width between the image and the amount
            val weightModifier = Modifier.weight(1.0f, true)
            val columnSpacing = Arrangement.spacedBy(4.dp)
            Column(
                modifier = weightModifier,
                verticalArrangement = columnSpacing,
                content = {
                    val titleValue = titleModel?.text?.takeIf { it.length > 0 }
                    if (titleModel != null && titleValue != null) {
                        // takeIf turns an empty title into null, so a title of "" draws nothing
                        // instead of an empty line that would still take column spacing.
                        PujaUiUtils.Text(
                            text = titleValue,
                            onTextLayout = {},
                            modifier = Modifier.testTag("puja_sdui_add_on_info_card_title"),
                            color = ScopeResolver.parseColor(titleModel.color, textColor)
                        )
                    }
                    val subtitleValue = subtitleModel?.text?.takeIf { it.length > 0 }
                    if (subtitleModel != null && subtitleValue != null) {
                        // The subtitle follows the same rule as the title: it is skipped when the
                        // model is null or its text is empty.
                        PujaUiUtils.Text(
                            text = subtitleValue,
                            onTextLayout = {},
                            modifier = Modifier.testTag("puja_sdui_add_on_info_card_subtitle"),
                            color = ScopeResolver.parseColor(subtitleModel.color, ChipColors.secondary)
                        )
                    }
                })
            val amountValue = amountModel?.text?.takeIf { it.length > 0 }
            if (amountModel != null && amountValue != null) {
                // When the amount is skipped, the weighted column takes all width left after the
                // image.
                PujaUiUtils.Text(
                    text = amountValue,
                    onTextLayout = {},
                    modifier = Modifier.testTag("puja_sdui_add_on_info_card_amount"),
                    color = ScopeResolver.parseColor(amountModel.color, textColor)
                )
            }
        })
}
