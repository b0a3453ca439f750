/*
 * Lays out one cart line as a row: a weighted column of title, optional verification text and the
 * server-formatted price. When item.isQuantityEditable is true, a bordered minus, count and plus
 * stepper follows the column. The row holds no quantity state. A tap reports the item and the
 * quantity one lower or higher to onQuantityChanged, and the count shown changes only when the
 * caller recomposes with an updated item.
 */
package cartitem

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.modifier.appClickable
import dralarix.model.CartSectionItem
import text.AppText

/**
 * One item of a cart section: title, verification text, the price as the server words it, and a
 * "-  n  +" control when its quantity may be edited (reporting the new quantity).
 */
@Composable
fun CartItemRow(item: CartSectionItem, onQuantityChanged: (CartSectionItem, Int) -> Unit) {
    val colors = AppColors.Default
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("dralarix_cart_item_row"),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The first commit's cart section item card (app/scope/ScreenLambda kind 2): title, text,
        // and the price under them.
        Column(modifier = Modifier.weight(1f)) {
            AppText(text = item.title, style = { it.bodyMedium }, color = colors.primaryText, modifier = Modifier.testTag("dralarix_cart_section_item_card_title"))
            // The verification text and its 2dp spacer appear only when the text isn't null.
            item.verificationText?.let {
                Spacer(modifier = Modifier.height(2.dp))
                AppText(text = it, style = { it.bodySmall }, color = colors.secondaryText, modifier = Modifier.testTag("dralarix_cart_section_item_card_text"))
            }
            Spacer(modifier = Modifier.height(6.dp))
            AppText(text = item.priceDisplay, style = { it.labelLarge }, color = colors.priceColor, modifier = Modifier.testTag("dralarix_cart_section_item_card_price_display"))
        }
        // When editing isn't allowed there is no stepper, and the weighted column fills the row.
        if (item.isQuantityEditable) {
            val shape = RoundedCornerShape(8.dp)
            // clip keeps the stepper's contents drawn inside the same 8dp rounded shape that the
            // border outlines.
            Row(modifier = Modifier.clip(shape).border(1.dp, colors.primary, shape), verticalAlignment = Alignment.CenterVertically) {
                AppText(
                    text = "-",
                    style = { it.labelLarge },
                    color = colors.primary,
                    modifier = Modifier.appClickable { onQuantityChanged(item, item.quantity - 1) }.padding(horizontal = 10.dp, vertical = 6.dp),
                )
                // The count itself is plain text and takes no taps.
                AppText(text = item.quantity.toString(), style = { it.labelLarge }, color = colors.primaryText)
                AppText(
                    text = "+",
                    style = { it.labelLarge },
                    color = colors.primary,
                    modifier = Modifier.appClickable { onQuantityChanged(item, item.quantity + 1) }.padding(horizontal = 10.dp, vertical = 6.dp),
                )
            }
        }
    }
}
