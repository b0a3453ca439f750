package app.analytics2

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import teltaza.data.TeltazaCartStore
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import event.EventBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Builds TELTAZA form events; formState, when present, supplies powered-by and fulfilment details
 * for the matching store.
 */
class FormEventTracker(
    private val tracker: AnalyticsTracker,
    private val formState: TeltazaCartStore?
) {

    /** Adds powered_by and fulfilment_type to [builder] when available and store IDs match. **/
    private fun addStoredDetails(
        storeId: String?,
        builder: EventBuilder
    ) {
        // Nothing is added when formState is null or its store id differs from the event's, so
        // details from another store never leak into this event.
        formState?.let { store ->
            if (store.storeIdFlow.value == storeId) {
                // The message value is used as powered_by, and only when it is non-null and not
                // blank.
                store.messageFlow.value
                    ?.takeIf { it.isNotBlank() }
                    ?.let { builder.put(EventProperty.POWERED_BY, it) }
                // serviceFfTypeFlow holds a non-null value here; a blank value is dropped rather
                // than sent empty.
                val fulfilmentType = store.serviceFfTypeFlow.value
                    ?.takeIf { it.isNotBlank() }
                fulfilmentType?.let { builder.put(EventProperty.FULFILMENT_TYPE, it) }
            }
        }
    }

    fun trackFieldClick(
        storeId: String,
        currentScreen: ScreenName,
        previousScreen: String?,
        fieldName: String,
        clickType: String,
        fieldValue: String?,
        memberDetails: String?,
        sectionName: String = "Form",
        elementPosition: Int? = null,
        sectionPosition: Int? = null,
        elementType: String? = null
    ) {
        // The reported screen is always TELTAZA; currentScreen only fills the CURRENT_SCREEN
        // property.
        val screenName = ScreenName.TELTAZA
        val widget = Widget.FORM
        val action = Action.CLICK
        val event = EventBuilder().apply {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(
                EventProperty.ELEMENT_TYPE,
                elementType ?: if (clickType == "CTA") "CTA" else "data_field"
            )
            put(EventProperty.ELEMENT_NAME, fieldName)
            put(EventProperty.SECTION_NAME, sectionName)
            put(EventProperty.CURRENT_SCREEN, currentScreen.value)
            put(EventProperty.STORE_ID, storeId)
            put(EventProperty.CLICK_TYPE, clickType)
            elementPosition?.let { put(EventProperty.ELEMENT_POSITION, it.toString()) }
            sectionPosition?.let { put(EventProperty.SECTION_POSITION, it.toString()) }
            val nameValue = if (fieldValue.isNullOrBlank()) "empty" else fieldValue
            put(EventProperty.ELEMENT_NAME_FIELD, nameValue)
            // Blank previous screens are skipped, matching the dismiss and impression events.
            previousScreen?.takeIf { it.isNotBlank() }?.let {
                put(ScreenProperty.PREVIOUS_SCREEN, it)
            }
            memberDetails?.let { put(EventProperty.MEMBER_DETAILS_JSON, it) }
            // Runs last, so stored powered-by and fulfilment values are added on top of the
            // properties set above.
            addStoredDetails(storeId, this)
        }.build()
        (tracker as CamAnalyticsTracker).trackWidget(screen = screenName, widget = widget, action = action, properties = event)
    }

    /**
     * Tracks dismissal of a form.
     */
    fun trackDismiss(
        storeId: String,
        currentScreen: ScreenName,
        previousScreen: String?,
        fieldValue: String?,
        memberDetails: String?,
        dismissType: String,
        elementType: String = "Bottomsheet",
        sectionName: String = "Name_form"
    ) {
        val screenName = ScreenName.TELTAZA
        val widget = Widget.FORM
        val action = Action.DISMISS
        val event = EventBuilder().apply {
            // Action is DISMISS while the action type property uses the CLOSED value.
            put(EventProperty.ACTION_TYPE, EventAction.CLOSED.value)
            put(EventProperty.ELEMENT_TYPE, elementType)
            put(EventProperty.ELEMENT_NAME, "Form")
            put(EventProperty.SECTION_NAME, sectionName)
            put(EventProperty.CURRENT_SCREEN, currentScreen.value)
            put(EventProperty.STORE_ID, storeId)
            val nameValue = if (fieldValue.isNullOrBlank()) "empty" else fieldValue
            put(EventProperty.ELEMENT_NAME_FIELD, nameValue)
            // A blank dismiss type is omitted instead of being sent as an empty value.
            if (dismissType.isNotBlank()) put(EventProperty.DISMISS_TYPE, dismissType)
            if (!previousScreen.isNullOrBlank()) {
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
            }
            memberDetails?.let { put(EventProperty.MEMBER_DETAILS_JSON, it) }
            addStoredDetails(storeId, this)
        }.build()

        (tracker as CamAnalyticsTracker).trackWidget(screen = screenName, widget = widget, action = action, properties = event)
    }

    /**
     * Tracks a form impression.
     */
    fun trackImpression(
        storeId: String,
        currentScreen: ScreenName,
        previousScreen: String?,
        fieldValue: String?,
        memberDetails: String?,
        elementType: String = "Bottomsheet",
        sectionName: String = "Name_form",
    ) {
        val screenName = ScreenName.TELTAZA
        val widget = Widget.FORM
        val action = Action.IMPRESSION
        val event = EventBuilder().apply {
            // The impression action's own value is used as the action type, unlike the click and
            // dismiss events.
            put(EventProperty.ACTION_TYPE, action.value)
            put(EventProperty.ELEMENT_TYPE, elementType)
            put(EventProperty.ELEMENT_NAME, "Form")
            put(EventProperty.CURRENT_SCREEN, currentScreen.value)
            put(EventProperty.SECTION_NAME, sectionName)
            put(EventProperty.STORE_ID, storeId)
            val nameValue = if (fieldValue.isNullOrBlank()) "empty" else fieldValue
            put(EventProperty.ELEMENT_NAME_FIELD, nameValue)
            if (!previousScreen.isNullOrBlank()) {
                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
            }
            memberDetails?.let { put(EventProperty.MEMBER_DETAILS_JSON, it) }
            addStoredDetails(storeId, this)
        }.build()
        (tracker as CamAnalyticsTracker).trackWidget(screen = screenName, widget = widget, action = action, properties = event)
    }

    /** The store page's name form, with the store of the cart that [formState] holds. */
    private val formStoreId: String get() = formState?.storeIdFlow?.value.orEmpty()

    /** The form's [value] as its event details; a blank name is sent as null, the details keep the raw text. */
    private fun formDetails(value: String) = buildJsonObject { put("name", value); put("fill_type", "manual") }.toString()

    /** The name form's swipe or tap outside: a dismiss ("outside") with the name typed so far. */
    fun logDismissed(source: String, screenName: String, text: String, fieldName: String, value: String) =
        trackDismiss(formStoreId, ScreenName.TELTAZA_L2, source.takeUnless { it.isBlank() }, value.takeUnless { it.isBlank() }, formDetails(value), "outside")

    /** The name form's Proceed: the field's click ("CTA") with the name. */
    fun logSubmitted(source: String, screenName: String, actionCallback: (Any?, Any?, Any?) -> Any?, fieldName: String, text: String, value: String) =
        trackFieldClick(formStoreId, ScreenName.TELTAZA_L2, source.takeUnless { it.isBlank() }, fieldName, "CTA", value.takeUnless { it.isBlank() }, formDetails(value))

    /** The name form shown; no event of the tree stands for it. */
    fun logFieldFocused(source: String, screenName: String, text: String, fieldName: String) {}

    /** A name handed on by the form; no event of the tree stands for it. */
    fun logFieldChanged(source: String, screenName: String, fieldName: String, text: String) {}

    /** The name form's close icon: a dismiss ("close_icon") with the name typed so far. */
    fun logClosed(source: String, screenName: String, text: String, fieldName: String, value: String) =
        trackDismiss(formStoreId, ScreenName.TELTAZA_L2, source.takeUnless { it.isBlank() }, value.takeUnless { it.isBlank() }, formDetails(value), "close_icon")
}
