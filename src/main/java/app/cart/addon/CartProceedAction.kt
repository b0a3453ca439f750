/*
 * Handles the cart's proceed button. It builds a JSON summary of the items, count, value and bill
 * lines from the cart state and logs it with the click event. It then stores the discounted value
 * and the summary's JSON text on ColorInterpolator and finally passes the place-order body to
 * onProceed. Like the back action, the class is a () -> Unit, so it can serve directly as the
 * button's click handler.
 */
package app.cart.addon

import analytics4.EventAction
import analytics.events.AddonEventTracker
import dralarix.model.DralaRixData as LocalityRequest
import checkout.ColorInterpolator
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CartProceedAction(
    private val presenter: AddonEventTracker,
    private val cartItemCount: Int,
    private val cartValue: Double,
    private val storeDetails: JsonObject?,
    private val onProceed: (Any?) -> Unit,
    private val cartState: LocalityRequest,
    private val items: List<String>,
) : () -> Unit {
    override fun invoke() {
        // The summary has four keys. For example, items ["a"], count 1 and value 1250.0 with no
        // bill lines give {"items":["a"],"cart_item_count":1,"cart_value":1250.0,"bill_items":[]};
        // numbers stay JSON numbers here, unlike in the event map.
        val cartDetails = buildJsonObject {
            put("items", buildJsonArray {
                for (item in items) {
                    add(JsonPrimitive(item))
                }
            })
            put("cart_item_count", cartItemCount)
            put("cart_value", cartValue)
            put("bill_items", buildJsonArray {
                // If billDetails or its lineItems is null the loop is skipped, so bill_items is an
                // empty array rather than a missing key.
                cartState.billDetails?.lineItems?.forEach { lineItem ->
                    add(buildJsonObject {
                        put("label", lineItem.label)
                        put("amount", lineItem.amount)
                    })
                }
            })
        }
        // The bottom CTA's button text for the event.
        val elementDetails = buildJsonObject {
            put("button_text", cartState.bottomCta.buttonText)
        }
        presenter.analytics.trackEvent(
            ScreenName.PUJA_CART,
            Widget.CART_CTA,
            Action.CLICK,
            buildMap<EventProperty, Any> {
                // Coin and eligibility fields are sent as fixed zero or false strings, and the
                // discounted value is the cart value;
                // numbers are sent through toString(), so cartValue 1250.0 becomes "1250.0".
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "CTA")
                put(EventProperty.ELEMENT_NAME, "Proceed")
                put(EventProperty.ELEMENT_POSITION, "0")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Puja_Cart")
                put(EventProperty.CART_VALUE_DISCOUNTED, cartValue.toString())
                put(EventProperty.CART_ITEM_COUNT, cartItemCount.toString())
                put(EventProperty.CART_VALUE, cartValue.toString())
                put(EventProperty.COINS_APPLIED, 0.toString())
                put(EventProperty.IS_PM_ELIGIBLE, false.toString())
                put(EventProperty.IS_COIN_ELIGIBLE, false.toString())
                put(EventProperty.COIN_MAX_ALLOWED_DISCOUNT, 0.0.toString())
                put(EventProperty.COIN_PERCENTAGE_CAP, 0.0.toString())
                // The cart summary is always sent with this event, while store details are added
                // only when present.
                put(EventProperty.CART_DETAILS, cartDetails)
                if (storeDetails != null) {
                    put(EventProperty.STORE_DETAILS, storeDetails)
                }
                put(EventProperty.ELEMENT_DETAILS, elementDetails)
            },
        )
        // The same strings are written to ColorInterpolator's properties, which keep them after
        // this call returns; cartDetailsJson is the summary's JSON text from toString().
        val cartValueDiscounted = cartValue.toString()
        val cartDetailsJson = cartDetails.toString()
        if (cartValueDiscounted.isNotBlank()) {
            ColorInterpolator.cartValueDiscounted = cartValueDiscounted
        }
        if (cartDetailsJson.isNotBlank()) {
            ColorInterpolator.cartDetailsJson = cartDetailsJson
        }
        // Runs last, so the event is logged and the shared values are set before the cart's
        // place-order body is handed on.
        onProceed(cartState.placeOrderBody)
    }
}
