package tracking

import analytics.events.AddonEventTracker
import dralarix.model.CartAddOnItem
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Sends the cart screen's add-on events of [storeId], as the first commit's puja cart list does:
 * a card's impression with its list position and {id, title, price} (app/callbacks/ComposeItemLambda
 * kind 1), and a quantity change as an add-on click, an increase an "add", a decrease a "remove",
 * with {id, title, price, quantity} (app/mandir/ComposeLambda kind 2).
 */
class AddonTracker(private val storeId: String, private val tracker: AddonEventTracker) {
    fun trackImpression(item: CartAddOnItem, position: Int) {
        val details = buildJsonObject {
            put("id", item.id)
            put("title", item.title)
            put("price", item.price)
        }
        tracker.trackAddonImpression(storeId, item.title, position, details, null, null, "")
    }

    fun trackQuantityChange(item: CartAddOnItem, quantity: Int, position: Int) {
        val clickType = if (quantity > item.quantity) "add" else "remove"
        val details = buildJsonObject {
            put("id", item.id)
            put("title", item.title)
            put("price", item.price)
            put("quantity", quantity)
        }
        tracker.trackAddonClick(storeId, item.title, position, quantity, clickType, details, null, null, "")
    }
}
