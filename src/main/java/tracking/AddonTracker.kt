package tracking

import analytics.events.AddonEventTracker
import dralarix.model.CartAddOnItem

/**
 * Sends the cart screen's add-on quantity changes as add-on clicks of [storeId]: an increase is an
 * "add", a decrease a "remove".
 */
class AddonTracker(private val storeId: String, private val tracker: AddonEventTracker) {
    fun trackQuantityChange(item: CartAddOnItem, quantity: Int, position: Int) {
        val clickType = if (quantity > item.quantity) "add" else "remove"
        tracker.trackAddonClick(storeId, item.title, position, quantity, clickType, null, null, null, "")
    }
}
