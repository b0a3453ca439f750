/*
 * Builds and sends the two analytics events for add-on items on the puja cart screen: an
 * impression and a click. Each method puts fixed section and screen labels together with the
 * caller's identifiers into a property map. It then passes that map to the tracker's trackWidget
 * under the PUJA_CART screen and the ITEM widget. The methods share no state, and each call sends
 * exactly one event.
 */
package analytics.events

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import kotlinx.serialization.json.JsonObject
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget

class AddonEventTracker(
    private val tracker: AnalyticsTracker
) {
    /**
     * Exposes the injected tracker so callers can send other events through the same instance.
     */
    val analytics: AnalyticsTracker get() = tracker

    /**
     * The tracker must be a CamAnalyticsTracker, because the final cast otherwise throws
     * ClassCastException.
     */
    fun trackAddonImpression(
        storeId: String,
        addonName: String,
        position: Int,
        elementDetails: JsonObject?,
        cartDetails: Any?,
        storeDetails: Any?,
        sectionPosition: String
    ) {
        val action = Action.IMPRESSION
        val properties = buildMap<EventProperty, Any?> {
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, addonName)
            put(EventProperty.ELEMENT_POSITION, position.toString())
            put(EventProperty.SECTION_NAME, "Add_ons")
            put(EventProperty.CURRENT_SCREEN, "Puja_Cart")
            put(EventProperty.STORE_ID, storeId)
            // A blank or whitespace-only sectionPosition is sent as "NA", so " " becomes "NA".
            put(EventProperty.SECTION_POSITION, sectionPosition.ifBlank { "NA" })
            // This key is put even when elementDetails is null, so it is always present; cart and
            // store details are left out when they are null.
            put(EventProperty.ELEMENT_DETAILS, elementDetails)
            if (cartDetails != null) {
                put(EventProperty.CART_DETAILS, cartDetails)
            }
            if (storeDetails != null) {
                put(EventProperty.STORE_DETAILS, storeDetails)
            }
        }
        (tracker as CamAnalyticsTracker).trackWidget(ScreenName.PUJA_CART, Widget.ITEM, action, properties)
    }

    fun trackAddonClick(
        storeId: String,
        addonName: String,
        position: Int,
        quantity: Int,
        clickType: String,
        elementDetails: JsonObject?,
        cartDetails: Any?,
        storeDetails: Any?,
        sectionPosition: String
    ) {
        val properties = buildMap<EventProperty, Any?> {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, addonName)
            put(EventProperty.ELEMENT_POSITION, position.toString())
            put(EventProperty.SECTION_NAME, "Add_ons")
            put(EventProperty.CURRENT_SCREEN, "Puja_Cart")
            put(EventProperty.STORE_ID, storeId)
            // The map matches the impression's, plus quantity and click type. Numeric fields are
            // sent as strings, so a quantity of 2 becomes "2".
            put(EventProperty.QUANTITY, quantity.toString())
            put(EventProperty.CLICK_TYPE, clickType)
            put(EventProperty.SECTION_POSITION, sectionPosition.ifBlank { "NA" })
            put(EventProperty.ELEMENT_DETAILS, elementDetails)
            if (cartDetails != null) {
                put(EventProperty.CART_DETAILS, cartDetails)
            }
            if (storeDetails != null) {
                put(EventProperty.STORE_DETAILS, storeDetails)
            }
        }
        (tracker as CamAnalyticsTracker).trackWidget(ScreenName.PUJA_CART, Widget.ITEM, Action.CLICK, properties)
    }
}
