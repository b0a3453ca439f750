package app.cart.addon

import functions.AnimatedPaymentContent
import dralarix.model.CartAddOnItem

class QuantityChangeHandler(
    private val item: CartAddOnItem,
    private val onChange: AnimatedPaymentContent,
    private val position: Int,
    private val onChanged: (String, Int) -> Unit,
    private val kind: Int
) : (String, Int) -> Unit {

    override fun invoke(itemId: String, newQty: Int) {
        // Both branches run the same change.
        when (kind) {
            0 -> change(itemId, newQty)
            else -> change(itemId, newQty)
        }
    }

    private fun change(itemId: String, newQty: Int) {
        // An unchanged quantity counts as "decrease".
        val direction = if (newQty > item.quantity) "increase" else "decrease"
        // Handlers run in this order: the item callback first, then the id-based one.
        onChange(item, position, newQty, direction)
        onChanged(itemId, newQty)
    }
}
