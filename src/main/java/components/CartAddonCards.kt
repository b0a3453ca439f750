/*
 * Three public cards for the cart's add-on and suggestion lists share two private pieces: PriceRow
 * for the price pair and QuantityControl for the stepper. AddonCard and SelectedAddonRow pass the
 * new quantity from QuantityControl back to the caller, paired with the item, through
 * onQuantityChanged. FavoriteOfferingCard has no stepper and reports a tap only through onAdd.
 * Each stepper keeps its own shown quantity until the item's quantity changes, so the caller must
 * send the updated item back for the stepper to pick up the stored value.
 */
package components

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.modifier.appClickable
import coil.compose.AsyncImage
import dralarix.model.CartAddOnItem
import dralarix.model.CartSuggestionItem
import text.AppText

/**
 * An add-on not yet in the cart: image, title, subtitle, price (with the struck original price),
 * a "read more" link when the item has one, and its quantity control.
 */
@Composable
fun AddonCard(
    item: CartAddOnItem,
    title: String,
    onQuantityChanged: (CartAddOnItem, Int) -> Unit,
    onReadMore: (String) -> Unit,
) {
    val colors = AppColors.Default
    // Clipping before the border and background rounds both to the same 12dp shape. The inner 12dp
    // padding comes after the border, so the content sits inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, colors.divider, RoundedCornerShape(12.dp))
            .background(colors.background)
            .padding(12.dp)
            .testTag("dralarix_addon_card"),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no image URL, nothing is drawn in this slot, and the weighted column takes the
        // freed width.
        item.imageUrl?.let {
            AsyncImage(
                model = it,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)),
            )
        }
        // The weight makes the text column take whatever width the image and stepper leave, which
        // keeps the stepper against the card's end.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            AppText(text = title, style = { it.titleSmall }, color = colors.primaryText)
            item.subtitle?.let { AppText(text = it, style = { it.bodySmall }, color = colors.secondaryText, maxLines = 2) }
            // A tap on the link reports the item's id, not the link text.
            item.readMoreText?.let { readMore ->
                AppText(
                    text = readMore,
                    style = { it.labelMedium },
                    color = colors.primary,
                    modifier = Modifier.appClickable { onReadMore(item.id) }.testTag("dralarix_addon_read_more"),
                )
            }
            // The struck-through original price is drawn only when formattedOriginalPrice gives a
            // non-null string.
            PriceRow(item.formattedPrice(), item.formattedOriginalPrice())
        }
        // The stepper only gives the new quantity, so the item is added here so the caller knows
        // which add-on changed.
        QuantityControl(item.quantity, item.maxCount) { onQuantityChanged(item, it) }
    }
}

/** An add-on already in the cart, as a compact row with its quantity control. */
@Composable
fun SelectedAddonRow(
    item: CartAddOnItem,
    onQuantityChanged: (CartAddOnItem, Int) -> Unit,
    modifier: Modifier,
) {
    val colors = AppColors.Default
    // The caller's modifier is applied first, so its padding or tags wrap this row, which has no
    // card border of its own.
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted title pushes the price and the stepper to the row's end.
        AppText(text = item.title, style = { it.bodyMedium }, color = colors.primaryText, modifier = Modifier.weight(1f))
        PriceRow(item.formattedPrice(), item.formattedOriginalPrice())
        QuantityControl(item.quantity, item.maxCount) { onQuantityChanged(item, it) }
    }
}

/** A favourite offering: title, price and an add button; the title opens its details. */
@Composable
fun FavoriteOfferingCard(item: CartSuggestionItem, onAdd: () -> Unit, onReadMore: () -> Unit) {
    val colors = AppColors.Default
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, colors.divider, RoundedCornerShape(12.dp))
            .padding(12.dp)
            .testTag("dralarix_favorite_offering_card"),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the title-and-price column opens the details, so a tap on the add button does not
        // also trigger onReadMore.
        Column(modifier = Modifier.weight(1f).appClickable(onClick = onReadMore)) {
            AppText(text = item.title, style = { it.titleSmall }, color = colors.primaryText)
            // Prices are built by prefixing the currency symbol, e.g. a symbol "$" and price 11
            // give "$11". The original price is added only when the item has one.
            PriceRow(item.currencySymbol + item.price, item.originalPrice?.let { item.currencySymbol + it })
        }
        // With no CTA text, the button shows "+".
        AppText(
            text = item.cta?.text ?: "+",
            style = { it.labelLarge },
            color = colors.primary,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, colors.primary, RoundedCornerShape(8.dp))
                .appClickable(onClick = onAdd)
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .testTag("dralarix_favorite_offering_add"),
        )
    }
}

@Composable
private fun PriceRow(price: String, originalPrice: String?) {
    val colors = AppColors.Default
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        AppText(text = price, style = { it.labelLarge }, color = colors.primaryText)
        originalPrice?.let {
            // Inside the style lambda, `it` is the lambda's own parameter and not the price
            // string, so the style resolves to bodySmall.
            AppText(text = it, style = { it.bodySmall }, color = colors.textMuted, textDecoration = TextDecoration.LineThrough)
        }
    }
}

/**
 * "Add" while the quantity is 0, then "-  n  +". Each press shows its quantity at once (a local
 * state over the item's, as the first commit's add-on stepper, app/cart/addon/StepperAction.java,
 * keeps it) and reports the new quantity: + only moves the shown quantity while it stays within
 * [maxCount], but still reports one more (the view model answers that with its over-the-limit
 * message); - stops at 0, where the local state is cleared.
 */
@Composable
private fun QuantityControl(itemQuantity: Int, maxCount: Int, onChange: (Int) -> Unit) {
    val colors = AppColors.Default
    val shape = RoundedCornerShape(8.dp)
    // Reset when the item comes back with a new quantity.
    val state = remember(itemQuantity) { mutableStateOf<Int?>(null) }
    // A pressed value overrides the item's quantity until the item arrives with a different
    // quantity.
    val quantity = state.value ?: itemQuantity
    // With maxCount 3: at 2, a press shows 3 and reports 3; at 3, the shown value stays 3 but 4 is
    // reported.
    val increment = {
        if (quantity + 1 <= maxCount) state.value = quantity + 1
        onChange(quantity + 1)
    }
    // At 2, a press shows 1 and reports 1; at 1, it reports 0 and drops the local value.
    val decrement = {
        val next = (quantity - 1).coerceAtLeast(0)
        state.value = if (next == 0) null else next
        onChange(next)
    }
    // A negative item quantity also falls into this branch and shows "Add".
    if (quantity <= 0) {
        AppText(
            text = "Add",
            style = { it.labelLarge },
            color = colors.primary,
            modifier = Modifier
                .clip(shape)
                .border(1.dp, colors.primary, shape)
                .appClickable(onClick = increment)
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .testTag("dralarix_addon_add"),
        )
    } else {
        Row(
            modifier = Modifier.clip(shape).border(1.dp, colors.primary, shape),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = "-",
                style = { it.labelLarge },
                color = colors.primary,
                modifier = Modifier.appClickable(onClick = decrement).padding(horizontal = 10.dp, vertical = 6.dp).testTag("dralarix_addon_minus"),
            )
            AppText(text = quantity.toString(), style = { it.labelLarge }, color = colors.primaryText)
            AppText(
                text = "+",
                style = { it.labelLarge },
                color = if (quantity < maxCount) colors.primary else colors.textMuted,
                modifier = Modifier.appClickable(onClick = increment)
                    .padding(horizontal = 10.dp, vertical = 6.dp).testTag("dralarix_addon_plus"),
            )
        }
    }
}
