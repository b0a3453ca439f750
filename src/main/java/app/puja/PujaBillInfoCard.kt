/*
 * Draws a bill summary card from a BillInfoPayload. Each entry in items becomes a row with its key
 * text at the start and its value text at the end. A non-null totalItem adds a divider and one
 * more row of the same form. Every size and color comes from the payload, with a fixed dp value or
 * default Color for each missing field. It keeps no state, so everything drawn is read from the
 * payload on each call.
 */
package app.puja

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.puja.cart.BillInfoPayload
import text.StyledText
import app.theme.AppColors
import app.util.parseColor

val defaultTitleColor = Color(0xFFF7F8F9)
val defaultSubtitleColor = Color(0xFFE5E7EB)
val defaultValueColor = Color(0xFFE0E0E0)
val defaultKeyColor = Color(0xFF374151)

/**
 * Renders a card of key-value rows, followed by a divider and a total row when one is present.
 *
 * @param payload The payload containing the rows, the total row and the card styling.
 * @param modifier Modifier to be applied to the BillInfoCard.
 */
@Composable
fun BillInfoCard(
    payload: BillInfoPayload, modifier: Modifier
) {
    val billInfo = payload
    // The 8dp spacing sits between every child of the column, so the item rows, the divider and
    // the total row are all separated by it.
    val arrangement = Arrangement.spacedBy(8.dp)
    val alignment = Alignment.Top

    val items = payload.items
    val inset = payload.inset
    val divider = payload.divider
    val totalItem = payload.totalItem

    // Missing insets default to 16dp horizontal and 0dp vertical. Both insets are clamped to
    // zero below before they reach padding.
    val insetHorizontal = (inset?.leading ?: 16).dp
    // Only leading and top are read, and each is used for both opposite sides, so a payload with
    // top 4 gets 4dp above and 4dp below the card.
    val insetVertical = (inset?.top ?: 0).dp
    val backgroundColor: Color =
        billInfo.bgColor.let {
            parseColor(it, defaultTitleColor)
        }
    // The same radius shapes both the clip and the border, so fill and outline follow one curve. A
    // null border gives 8dp corners, a 1dp outline and the defaultSubtitleColor fallback.
    val cornerRadius: Dp = (billInfo.border?.radius ?: 8).dp

    val borderWidth: Dp = (billInfo.border?.width ?: 1).dp
    val borderColor =
        billInfo.border?.color.let { parseColor(it, defaultSubtitleColor) }

    val dividerColor: Color =
        divider?.color.let {
            parseColor(it, defaultValueColor)
        }

    // Thickness stays the payload's Int until the divider takes it as dp.
    val dividerThickness: Int = divider?.thickness ?: 1
    // Only divider.padding.top is read, and it pads both above and below the line. With the
    // default 8 plus the column's 8dp spacing, the last item row and the divider line end up 16dp
    // apart.
    val dividerPadding: Dp = (divider?.padding?.top ?: 8).dp

    // Modifier order matters here. The inset padding lies outside the border, clip before
    // background keeps the fill inside the rounded corners, and the final 12dp padding keeps the
    // rows off the border.
    Column(
        modifier = modifier.testTag("puja_cart_bill_info_card")
            .fillMaxWidth()
            .padding(
                // negative vertical insets are clamped to zero
                horizontal = if (insetHorizontal > 0.dp) insetHorizontal else 0.dp, vertical = if (insetVertical > 0.dp) insetVertical else 0.dp
            ).clip(RoundedCornerShape(cornerRadius))
            .border(
                width = borderWidth, color = borderColor, shape = RoundedCornerShape(cornerRadius)
            ).background(color = backgroundColor)
            .padding(12.dp),
        verticalArrangement = arrangement,

        horizontalAlignment = Alignment.Start
    ) {
        // An empty items list draws no rows, and the card then holds only the total row, or only
        // its 12dp padding when there is no total either.
        items.forEach {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = alignment
            ) {
                val key = it.key
                val keyString = key?.text?.let { it   } ?: ""
                val keyColor: Color =
                    key?.fgColor.let {
                        parseColor(it, defaultKeyColor)
                    }

                val value = it.value
                val valueString = value?.text ?: ""
                // Both key and value fall back to defaultKeyColor in the item rows, whereas the
                // total row's value falls back to AppColors.iconSecondary.
                val valueColor: Color = value?.fgColor.let {
                    parseColor(it, defaultKeyColor)
                }
                StyledText(
                    text = keyString,
                    color = keyColor,
                    modifier = Modifier.testTag("puja_sdui_bill_info_card_key")
                )

                StyledText(
                    text = valueString,
                    color = valueColor,
                    modifier = Modifier.testTag("puja_sdui_bill_info_card_value")
                )

            }
        }
        // The divider appears only together with the total row, so without a totalItem no line is
        // drawn, whatever the divider fields hold.
        if (totalItem != null) {
            HorizontalDivider(
                thickness = dividerThickness.dp,
                color = dividerColor,
                modifier = Modifier.padding(vertical = dividerPadding)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = alignment
            ) {
                val key = totalItem.key
                val keyString = key?.text?.let { it } ?: ""
                val keyColor: Color =
                    key?.fgColor.let {
                        parseColor(it, defaultKeyColor)
                    }

                val value = totalItem.value
                val valueString = value?.text ?: ""
                val valueColor: Color = value?.fgColor.let {
                    parseColor(it, AppColors.iconSecondary)
                }
                // The _2 test tags tell the total row's texts apart from the item rows' texts.
                StyledText(
                    text = keyString,
                    color = keyColor,
                    modifier = Modifier.testTag("puja_sdui_bill_info_card_key_2")
                )

                StyledText(
                    text = valueString,
                    color = valueColor,
                    modifier = Modifier.testTag("puja_sdui_bill_info_card_value_2")
                )

            }
        }

    }
}
