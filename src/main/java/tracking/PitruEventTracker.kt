/*
 * Sends the pitru details form's analytics events through trackWidget. Every event starts from the
 * one shared properties map. The two click events then add the clicked action type, and the error
 * event adds its message. The impression is guarded by a MutableState flag that the caller owns,
 * so the caller must keep that state alive across recompositions for the impression to fire only
 * once. The fulfilment type is read from the cart store each time an event is built, so it
 * reflects the store's value at that moment.
 */
package tracking

import analytics4.AnalyticsTracker
import analytics4.EventAction
import androidx.compose.runtime.MutableState
import app.cart.buildPitruPayload
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import teltaza.data.TeltazaCartStore

/**
 * The pitru details form's events ("Pitru_Name_form"): its page impression, once a visit, and the
 * back, proceed and error of the form, each with the form's entries as the pitru payload and the
 * cart's fulfilment type.
 */
class PitruEventTracker(private val analytics: AnalyticsTracker, private val store: TeltazaCartStore) {

    /** The page impression, once [isLoaded] (the form has loaded) while [shown] is still false. */
    fun trackScreenView(
        isLoaded: Boolean, storeId: String, screen: ScreenName, title: String,
        shown: MutableState<Boolean>, enteredData: Map<String, String>, isAutoFilled: Boolean,
    ) {
        // For example, isLoaded true with shown false sends one impression and sets shown to true,
        // so a second call sends nothing. A call made before the form loads sends nothing and
        // leaves the flag unset.
        if (!isLoaded || shown.value) return
        shown.value = true
        analytics.trackWidget(screen, Widget.PAGE, Action.IMPRESSION,
            properties(storeId, title, "Page", enteredData, isAutoFilled))
    }

    /**
     * Back and proceed differ only in element type, "Back" versus "CTA". Both use Widget.CTA with
     * Action.CLICK, so the element type is the field that tells them apart.
     */
    fun trackBackClick(storeId: String, screen: ScreenName, title: String, enteredData: Map<String, String>, isAutoFilled: Boolean) =
        analytics.trackWidget(screen, Widget.CTA, Action.CLICK,
            properties(storeId, title, "Back", enteredData, isAutoFilled) + (EventProperty.ACTION_TYPE to EventAction.CLICKED.value))

    fun trackProceed(storeId: String, screen: ScreenName, title: String, enteredData: Map<String, String>, isAutoFilled: Boolean) =
        analytics.trackWidget(screen, Widget.CTA, Action.CLICK,
            properties(storeId, title, "CTA", enteredData, isAutoFilled) + (EventProperty.ACTION_TYPE to EventAction.CLICKED.value))

    /**
     * This is the only event with Action.FAILED. The error text is added under ERROR_MESSAGE, a
     * key the base map never sets, so it adds to the map and replaces nothing.
     */
    fun trackError(storeId: String, screen: ScreenName, title: String, enteredData: Map<String, String>, isAutoFilled: Boolean, error: String) =
        analytics.trackWidget(screen, Widget.FORM, Action.FAILED,
            properties(storeId, title, "Form", enteredData, isAutoFilled) + (EventProperty.ERROR_MESSAGE to error))

    private fun properties(
        storeId: String, title: String, elementType: String, enteredData: Map<String, String>, isAutoFilled: Boolean,
    ): Map<Property, Any?> = buildMap {
        put(EventProperty.ELEMENT_TYPE, elementType)
        put(EventProperty.ELEMENT_NAME, "Pitru_Name_form")
        put(EventProperty.STORE_ID, storeId)
        put(EventProperty.TITLE, title)
        put(EventProperty.ELEMENT_DETAILS, buildPitruPayload(enteredData, isAutoFilled))
        // The key is added only when the store's current value is non-null and not blank.
        // Otherwise the event carries no fulfilment type at all, not an empty one.
        store.serviceFfTypeFlow.value?.takeIf { it.isNotBlank() }?.let { put(EventProperty.FULFILMENT_TYPE, it) }
    }
}
