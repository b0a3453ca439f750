/*
 * Sends the analytics events of the puja cart's sankalp form screen. Most one-line methods go
 * through the private trackForm, which adds element, screen, store, form variant and cart keys and
 * lets each caller's extra map add or override keys. The other methods build their own maps with
 * section and position labels. placeOrderClicked first sends an outcome event. It then sends
 * either one failure per field error or, on success, the Proceed click with member, Aashirwad box
 * and location details. No state is kept between calls.
 */
package analytics.events

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.ConsultationStateStore
import analytics4.EventAction
import analytics4.ShareOutcome
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import lorvirel.FormLoading
import lorvirel.FormSuccess
import lorvirel.LorviRelSchema
import lorvirel.buildDeliveryAddressFields
import lorvirel.buildMemberFields
import lorvirel.getGotraStatus
import lorvirel.ProductMarker

class SankalpFormEventTracker(
    private val tracker: AnalyticsTracker
) {

    /**
     * Builds a CLICKED event for one form element. Optional arguments that are null or blank are
     * left out of the map rather than sent empty. The tracker must be a CamAnalyticsTracker for
     * the cast to succeed.
     */
    fun trackFormClick(
        storeId: String,
        fieldName: String,
        fieldType: String,
        variation: String,
        memberDetailsJson: Any? = null,
        totalMembersFilled: Int,
        clickType: String,
        cartDetails: Any?,
        elementPosition: String = "",
        elementDetails: Any? = null
    ) {
        val properties = buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, fieldType)
            put(EventProperty.ELEMENT_NAME, fieldName)
            put(EventProperty.SECTION_NAME, "Page")
            put(EventProperty.SECTION_POSITION, "0")
            put(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from")
            put(EventProperty.STORE_ID, storeId)
            // Counts are sent as strings, so 3 members becomes "3".
            put(EventProperty.TOTAL_MEMBERS_FILLED, totalMembersFilled.toString())
            put(EventProperty.CLICK_TYPE, clickType)
            if (variation.isNotBlank()) {
                put(EventProperty.VARIATION, variation)
            }
            if (memberDetailsJson != null) {
                put(EventProperty.MEMBER_DETAILS_JSON, memberDetailsJson)
            }
            if (cartDetails != null) {
                put(EventProperty.CART_DETAILS, cartDetails)
            }
            if (elementPosition.isNotBlank()) {
                put(EventProperty.ELEMENT_POSITION, elementPosition)
            }
            if (elementDetails != null) {
                put(EventProperty.ELEMENT_DETAILS, elementDetails)
            }
        }
        (tracker as CamAnalyticsTracker).trackWidget(ScreenName.PUJA_CART, Widget.FORM, Action.CLICK, properties)
    }
    /**
     * One form event of the place-order screen (lorvirel.PlaceOrderScreen): the store, the form's
     * variant and the cart, with the element it concerns; blank values are left out.
     */
    private fun trackForm(
        action: Action,
        storeId: String,
        elementName: String,
        elementType: String,
        state: FormSuccess?,
        cartElements: JsonObject?,
        extra: Map<EventProperty, Any> = emptyMap(),
    ) {
        // The map holds no action-type key; the action reaches the tracker only as the trackWidget
        // argument.
        val properties = buildMap<EventProperty, Any> {
            put(EventProperty.ELEMENT_TYPE, elementType)
            put(EventProperty.ELEMENT_NAME, elementName)
            put(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from")
            put(EventProperty.STORE_ID, storeId)
            // Variation is added only when a FormSuccess with a non-blank variant is given.
            // proceededToPayment and non-success screen states pass null, so their events never
            // carry it.
            state?.schema?.formVariant?.takeIf { it.isNotBlank() }?.let { put(EventProperty.VARIATION, it) }
            if (cartElements != null) put(EventProperty.CART_DETAILS, cartElements)
            // Added last, so an extra key replaces any base key of the same name.
            putAll(extra)
        }
        (tracker as CamAnalyticsTracker).trackWidget(ScreenName.PUJA_CART, Widget.FORM, action, properties)
    }

    /**
     * No form state or cart is passed here, so the event carries only element, screen and store.
     */
    fun proceededToPayment(storeId: String) = trackForm(Action.CLICK, storeId, "Payment", "CTA", null, null)

    /** The screen's state: loading, error or the form. */
    fun screenStateChanged(storeId: String, screenState: ProductMarker) = trackForm(
        Action.IMPRESSION, storeId, "Page", "Page", screenState as? FormSuccess, null,
        mapOf(EventProperty.STATE to when (screenState) { is FormSuccess -> "success"; FormLoading -> "loading"; else -> "error" }),
    )

    /**
     * Duration is measured at call time against System.currentTimeMillis, so enterMs must come
     * from that clock. For example, entering at 10000 and calling at 12500 sends "2500".
     */
    fun formViewed(storeId: String, state: FormSuccess, cartElements: JsonObject, enterMs: Long) = trackForm(
        Action.IMPRESSION, storeId, "Sankalp_form", "Page", state, cartElements,
        mapOf(EventProperty.DURATION to (System.currentTimeMillis() - enterMs).toString()),
    )

    fun fieldStarted(storeId: String, state: FormSuccess, cartElements: JsonObject, fieldKey: String) =
        trackForm(Action.INTERACTED, storeId, fieldKey, "Field", state, cartElements)

    fun optionSelected(storeId: String, state: FormSuccess, cartElements: JsonObject, fieldKey: String, value: String) =
        trackForm(Action.CLICK, storeId, fieldKey, "Option", state, cartElements, mapOf(EventProperty.OPTION to value))

    /**
     * The toggle's new state is sent as the click type: true as "select" and false as "deselect".
     */
    fun toggleChanged(storeId: String, state: FormSuccess, cartElements: JsonObject, checked: Boolean) = trackForm(
        Action.CLICK, storeId, "Aashirwaad_box", "Toggle", state, cartElements,
        mapOf(EventProperty.CLICK_TYPE to if (checked) "select" else "deselect"),
    )

    /**
     * count is the caller's value and is not recomputed from the form values, unlike
     * membersFilled.
     */
    fun memberCountChanged(storeId: String, state: FormSuccess, cartElements: JsonObject, count: Int) = trackForm(
        Action.CLICK, storeId, "Member_count", "Field", state, cartElements,
        mapOf(EventProperty.TOTAL_MEMBERS_FILLED to count.toString()),
    )

    /**
     * After the form's check (lorvirel.CartSubmitTask, mode 0): the check's outcome with its error count, one
     * event per refused field, and on success the "Proceed" click with the members, the Aashirwad box and the cart.
     */
    fun placeOrderClicked(storeId: String, schema: LorviRelSchema, cartDetails: JsonObject?, finalState: FormSuccess?) {
        // Success means the final state exists and shows the confirmation. A null state counts as
        // a failure, with an error count of 0.
        val successVal = finalState?.showConfirmation ?: false
        // Sent first on every call, with outcome text such as "errors:2" for two field errors.
        tracker.track(ScreenName.PUJA_CART, Widget.SANKALP, if (successVal) Action.SUCCESS else Action.FAILED, mapOf(
            EventProperty.ACTION_TYPE to if (successVal) ShareOutcome.SUCCESS.value else ShareOutcome.FAILURE.value,
            EventProperty.ELEMENT_TYPE to "form",
            EventProperty.CURRENT_SCREEN to "Puja_cart_sankalp_from",
            EventProperty.STORE_ID to storeId,
            EventProperty.OUTCOME to "errors:${finalState?.fieldErrors?.size ?: 0}",
        ))
        // Per-field events are sent only on failure with a known state; a null state sends the
        // outcome event alone.
        if (!successVal && finalState != null) {
            // One event per refused key, each labelled "required" whichever check it failed.
            finalState.fieldErrors.forEach { key ->
                tracker.track(ScreenName.PUJA_CART, Widget.FORM, Action.FAILED, mapOf(
                    EventProperty.ACTION_TYPE to Action.FAILED.value,
                    EventProperty.ELEMENT_TYPE to "form_field",
                    EventProperty.ERROR_FIELD to key,
                    EventProperty.CURRENT_SCREEN to "Puja_cart_sankalp_from",
                    EventProperty.STORE_ID to storeId,
                    EventProperty.ERROR_MESSAGE to "required",
                ))
            }
        }
        if (successVal) {
            // The !! cannot throw here, because successVal is true only when finalState is
            // non-null.
            val filledMembers = membersFilled(finalState!!.formValues)
            val properties = buildMap<EventProperty, Any> {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "CTA")
                put(EventProperty.ELEMENT_NAME, "Proceed")
                put(EventProperty.SECTION_NAME, "Page")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from")
                put(EventProperty.STORE_ID, storeId)
                put(EventProperty.TOTAL_MEMBERS_FILLED, filledMembers.toString())
                // The toggle state is sent as the string "true" or "false".
                put(EventProperty.ASHIRWAD_BOX_DETAILS, finalState.aashirwaadBoxEnabled.toString())
                // Variation comes from the schema the click started with, sent only when non-blank.
                schema.formVariant.takeIf { it.isNotBlank() }?.let { put(EventProperty.VARIATION, it) }
                // Member details come from the final state's schema, while the variation above
                // comes from the schema argument, so the two may differ.
                put(EventProperty.MEMBER_DETAILS_JSON, buildMemberFields(finalState.schema, finalState.formValues, true))
                cartDetails?.let { put(EventProperty.CART_DETAILS, it) }
                // Passes the builder's own mutable map, so the location keys land in properties
                // before buildMap returns it.
                addLocationDetails(storeId, this)
            }
            // Sent through track with the CART_CTA widget rather than through trackForm.
            tracker.track(ScreenName.PUJA_CART, Widget.CART_CTA, Action.CLICK, properties)
        }
    }

    fun addressSheetOpened(storeId: String, state: FormSuccess, cartElements: JsonObject) =
        trackForm(Action.CLICK, storeId, "Delivery_address", "Bottomsheet", state, cartElements)

    fun astroChipShown(storeId: String, state: FormSuccess, cartElements: JsonObject) =
        trackForm(Action.IMPRESSION, storeId, "Astro_suggestion", "Chip", state, cartElements)

    fun astroChipClicked(storeId: String, state: FormSuccess, cartElements: JsonObject, chipText: String) = trackForm(
        Action.CLICK, storeId, "Astro_suggestion", "Chip", state, cartElements, mapOf(EventProperty.CTA_TEXT to chipText),
    )

    /**
     * No cart details are attached to the exit event, and durationMs is sent as given.
     */
    fun screenExited(storeId: String, state: FormSuccess, durationMs: Long) = trackForm(
        Action.EXIT, storeId, "Page", "Page", state, null, mapOf(EventProperty.DURATION to durationMs.toString()),
    )

    fun lateMemberDialogShown(storeId: String, state: FormSuccess, cartElements: JsonObject) =
        trackForm(Action.IMPRESSION, storeId, "Information_review_bottomsheet", "Bottomsheet", state, cartElements)

    /**
     * The chosen option is sent as "true" or "false", alongside durationMs as a string.
     */
    fun lateMemberDialogOptionSelected(storeId: String, state: FormSuccess, cartElements: JsonObject, option: Boolean, durationMs: Long) = trackForm(
        Action.CLICK, storeId, "Information_review_bottomsheet", "Option", state, cartElements,
        mapOf(EventProperty.OPTION to option.toString(), EventProperty.DURATION to durationMs.toString()),
    )

    /** Member names filled outside delivery_address, floored at 1 (the Proceed and Edit clicks). */
    private fun membersFilled(formValues: Map<String, String>) =
        formValues.count { (k, v) -> !k.startsWith("delivery_address") && k.endsWith(".name") && !v.isBlank() }.coerceAtLeast(1)

    /** The review sheet's "Edit" (lorvirel.CartSubmitTask, mode 1): the form as it was sent for review. */
    fun lateMemberDialogEdit(storeId: String, state: FormSuccess, cartElements: JsonObject) {
        val formValues = state.formValues
        // The count is floored at 1, so a form with no named members still reports "1".
        val filledMembers = membersFilled(formValues)
        // A blank gotra status is sent as "not_filled".
        val gotraStatus = getGotraStatus(formValues)
        val properties = buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "CTA")
            put(EventProperty.ELEMENT_NAME, "Edit")
            put(EventProperty.ELEMENT_POSITION, "4")
            put(EventProperty.SECTION_NAME, "Information_review_bottomsheet")
            put(EventProperty.SECTION_POSITION, "4")
            put(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from")
            put(EventProperty.STORE_ID, storeId)
            put(EventProperty.ASHIRWAD_BOX_DETAILS, state.aashirwaadBoxEnabled.toString())
            put(EventProperty.TOTAL_MEMBERS_FILLED, filledMembers.toString())
            put(EventProperty.GOTRA_STATUS, gotraStatus.ifBlank { "not_filled" })
            if (state.schema.formVariant.isNotBlank()) put(EventProperty.VARIATION, state.schema.formVariant)
            put(EventProperty.MEMBER_DETAILS_JSON, buildMemberFields(state.schema, formValues, true))
            // Unlike the Proceed click, this event also carries the delivery address fields and
            // always includes the cart.
            put(EventProperty.ADDRESS_DETAILS_JSON, buildDeliveryAddressFields(formValues))
            put(EventProperty.CART_DETAILS, cartElements)
        }
        tracker.track(ScreenName.PUJA_CART, Widget.BOTTOMSHEET, Action.CLICK, properties)
    }

    /** The Aashirwad box card's impression (lorvirel.PujaCartImpressionTask, mode 0), with its toggle state. */
    fun ashirwadBoxShown(storeId: String, state: FormSuccess, cartDetails: JsonObject?) {
        // This counts keys that contain ".name" anywhere and has no floor, so unlike membersFilled
        // it can report "0". For example, {"m1.name":"A","m1.name_hi":"B"} counts 2 here but 1 in
        // membersFilled.
        val membersFilled = state.formValues.count { (k, v) -> !k.startsWith("delivery_address") && k.contains(".name") && !v.isBlank() }
        val variation = state.schema.formVariant
        tracker.trackWidget(ScreenName.PUJA_CART, Widget.ASHIRWADBOX, Action.IMPRESSION, buildMap<EventProperty, Any> {
            put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
            put(EventProperty.ELEMENT_TYPE, "Card")
            put(EventProperty.ELEMENT_NAME, "Ashirwad_box")
            put(EventProperty.ELEMENT_POSITION, "3")
            put(EventProperty.SECTION_NAME, "Ashirwad_box")
            put(EventProperty.SECTION_POSITION, "3")
            put(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from")
            put(EventProperty.STORE_ID, storeId)
            put(EventProperty.TOTAL_MEMBERS_FILLED, membersFilled.toString())
            if (variation.isNotBlank()) put(EventProperty.VARIATION, variation)
            // The toggle state is nested inside element details as "select" or "deselect" instead
            // of being sent as its own property.
            put(EventProperty.ELEMENT_DETAILS, buildJsonObject {
                put("element_name", "Ashirwad_box")
                put("toggle_state", if (state.aashirwaadBoxEnabled) "select" else "deselect")
            })
            put(EventProperty.MEMBER_DETAILS_JSON, buildMemberFields(state.schema, state.formValues, false))
            cartDetails?.let { put(EventProperty.CART_DETAILS, it) }
        })
    }

    /**
     * Sent through trackForm, so unlike the Edit click it carries no member or address details.
     */
    fun lateMemberDialogProceed(storeId: String, state: FormSuccess, cartElements: JsonObject) =
        trackForm(Action.CLICK, storeId, "Confirm", "CTA", state, cartElements)

    companion object {
        // Marked static on the JVM so Java callers can reach it. It writes into the caller's map
        // instead of returning a new one.
        @JvmStatic
        fun addLocationDetails(
            storeId: String,
            properties: MutableMap<EventProperty, Any>,
        ) {
            // A blank remedy tag adds no source location key.
            ConsultationStateStore.getRemedyTag(CtaMetaData(storeId = storeId))
                .takeIf { it.isNotBlank() }
                ?.let { properties[EventProperty.SOURCE_LOCATION] = it }
            // A null consultation leaves the consultation key absent.
            ConsultationStateStore.getConsultation(CtaMetaData(storeId = storeId))
                ?.let { properties[EventProperty.CONSULTATION_DETAILS] = it }
        }

    }
}
