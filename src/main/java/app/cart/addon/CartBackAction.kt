/*
 * Records the cart screen's back-icon click as an analytics event, then runs the supplied back
 * callback. The class is itself a no-argument function, so an instance can be passed wherever a ()
 * -> Unit click handler is expected; each call logs one event and then calls onBack.
 */
package app.cart.addon

import analytics4.EventAction
import analytics.events.AddonEventTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.JsonObject

class CartBackAction(
    private val presenter: AddonEventTracker,
    private val storeId: String,
    private val cartDetails: JsonObject?,
    private val storeDetails: JsonObject?,
    private val cartValue: Double,
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        presenter.analytics.trackEvent(
            ScreenName.PUJA_CART,
            Widget.BACK,
            Action.CLICK,
            buildMap<EventProperty, Any> {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Icon")
                put(EventProperty.ELEMENT_NAME, "Back")
                put(EventProperty.ELEMENT_POSITION, "0")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Puja_Cart")
                // Both value fields carry the same cartValue as text, so 499.0 becomes "499.0" in
                // each; the coin fields are fixed as "0", "false" and "0.0".
                put(EventProperty.CART_VALUE, cartValue.toString())
                put(EventProperty.CART_VALUE_DISCOUNTED, cartValue.toString())
                put(EventProperty.COINS_APPLIED, 0.toString())
                put(EventProperty.IS_COIN_ELIGIBLE, false.toString())
                put(EventProperty.COIN_MAX_ALLOWED_DISCOUNT, 0.0.toString())
                put(EventProperty.COIN_PERCENTAGE_CAP, 0.0.toString())
                // Optional fields are added only when present: a blank storeId or a null JSON
                // object leaves its key out of the map rather than sending an empty value.
                if (storeId.isNotBlank()) {
                    put(EventProperty.STORE_ID, storeId)
                }
                if (cartDetails != null) {
                    put(EventProperty.CART_DETAILS, cartDetails)
                }
                if (storeDetails != null) {
                    put(EventProperty.STORE_DETAILS, storeDetails)
                }
            },
        )
        // Called only after trackEvent returns, so the click is logged before the back callback
        // runs.
        onBack()
    }
}
