package tracking

import analytics.events.AddonEventTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import dralarix.model.CartAddOnItem
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Sends the cart screen's add-on events of [storeId], as the first commit's puja cart list does:
 * a card's impression with its list position and {id, title, price} (app/callbacks/ComposeItemLambda
 * kind 1), and a quantity change as an add-on click, an increase an "add", a decrease a "remove",
 * with {id, title, price, quantity} (app/mandir/ComposeLambda kind 2), and a card's read-more as a
 * View_details click with {id, title, price, section_title} (app/cart/addon/AddonItemClickHandler's first event).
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

    fun trackReadMore(item: CartAddOnItem, position: Int, sectionTitle: String) {
        val details = buildJsonObject {
            put("id", item.id)
            put("title", item.title)
            put("price", item.price)
            if (sectionTitle.isNotBlank()) put("section_title", sectionTitle)
        }
        tracker.analytics.trackWidget(ScreenName.PUJA_CART, Widget.READ_MORE, Action.CLICK, buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, item.title.ifBlank { "View_details" })
            put(EventProperty.ELEMENT_POSITION, position.toString())
            put(EventProperty.SECTION_NAME, "Add_ons")
            put(EventProperty.CURRENT_SCREEN, "Puja_Cart")
            put(EventProperty.TOUCHPOINT, "cart_review")
            put(EventProperty.SECTION_POSITION, "NA")
            put(EventProperty.ELEMENT_DETAILS, details)
        })
    }
}
