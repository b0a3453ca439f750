/*
 * Validates a sankalp form and records analytics for the cart's Proceed and Edit actions, run as a
 * plain function through invoke(). The two public constructors take the same arguments in a
 * different order, and that order alone picks the mode. In mode 0, invoke reads the view model's
 * current FormSuccess and checks every visible field. It then writes either the field errors or a
 * confirmation flag back through _uiState.update, and re-reads uiState to build its events. In
 * mode 1, invoke builds its events only from the state captured at construction, then hands
 * control to viewModel.onEditDetails().
 */
package lorvirel

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import puja.form.LorviRelUtils
import puja.form.LorviRelValidation
import analytics4.EventAction
import analytics4.ShareOutcome
import analytics.events.SankalpFormEventTracker

// Mode 0 validates the form and tracks the "Proceed" click; mode 1 tracks the "Edit" click
// on the information review bottom sheet.
class CartSubmitTask private constructor(
    private val mode: Int,
    private val state: FormSuccess,
    private val analytics: SankalpFormEventTracker,
    private val storeId: String,
    private val cartDetails: JsonObject?,
    private val viewModel: LorviRelViewModel,
) : () -> Unit {

    /**
     * Passing state first selects mode 1, the Edit tracking path; callers must keep this argument
     * order, since swapping it selects the other mode.
     */
    constructor(
        state: FormSuccess,
        analytics: SankalpFormEventTracker,
        storeId: String,
        cartDetails: JsonObject?,
        viewModel: LorviRelViewModel,
    ) : this(1, state, analytics, storeId, cartDetails, viewModel)

    /**
     * Passing viewModel first selects mode 0, the validation and Proceed path.
     */
    constructor(
        viewModel: LorviRelViewModel,
        analytics: SankalpFormEventTracker,
        storeId: String,
        state: FormSuccess,
        cartDetails: JsonObject?,
    ) : this(0, state, analytics, storeId, cartDetails, viewModel)

    /**
     * Mode 0 runs validation and tracking; any other mode value takes the else branch, but only 0
     * and 1 can be built through the public constructors.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                val schema = state.schema
                // Validation works on this single snapshot of the state, while the writes below
                // use update, which re-checks the type against the state current at that moment.
                viewModel._uiState.value.let { currentState ->
                    if (currentState is FormSuccess) {
                        val currentSchema = currentState.schema
                        // With a pin code error present nothing is validated or written, so the
                        // tracking below reports whatever showConfirmation and fieldErrors the
                        // state already held.
                        if (currentState.pinCodeError == null) {
                            val newErrors = mutableSetOf<String>()
                            val newMinErrorMessages = mutableMapOf<String, String>()
                            val vals = currentState.formValues

                            // Sections that isSectionVisible rejects are skipped, so their fields
                            // can never add errors.
                            for (section in currentSchema.fields) {
                                if (!isSectionVisible(
                                        section,
                                        currentSchema,
                                        currentState.aashirwaadBoxEnabled,
                                    )
                                ) {
                                    continue
                                }
                                val sid = section.id
                                when (section.type) {
                                    "fixed_list", "dynamic_list" -> {
                                        // List sections repeat every field section.count times,
                                        // each with its own key; with a count of 0 nothing in the
                                        // section is checked.
                                        for (index in 0 until section.count) section.fields.forEach { f ->
                                            if (!f.required) return@forEach
                                            val key = AppUiUtils.formatFieldKey(index, sid, f.id)
                                            // A missing value is treated as empty, so a required
                                            // field never entered is flagged as blank.
                                            val v = vals[key] ?: ""
                                            val regex = f.validationRegex
                                            if (v.isBlank()) {
                                                newErrors.add(key)
                                            } else if (LorviRelValidation.isBelowMinLength(f, v)) {
                                                newErrors.add(key)
                                                val minMsg = f.minErrorMessage?.takeIf { it.isNotBlank() }
                                                if (minMsg != null) newMinErrorMessages[key] = minMsg
                                            } else if (regex != null) {
                                                // An invalid pattern does not block the field.
                                                if (!runCatching { regex.toRegex().matches(v) }
                                                        .getOrDefault(true)
                                                ) {
                                                    newErrors.add(key)
                                                }
                                            }
                                            // The name-character check runs only for keys not
                                            // already flagged; because errors are a set, a second
                                            // add would not create a duplicate anyway.
                                            if (key !in newErrors &&
                                                LorviRelValidation.hasInvalidNameChars(f, v)
                                            ) {
                                                newErrors.add(key)
                                            }
                                        }
                                    }

                                    "single" -> {
                                        section.fields.forEach { f ->
                                            if (!f.required && f.skipCheckbox == null) return@forEach
                                            val path = AppUiUtils.joinFieldPath(sid, f.id)
                                            // A true skip state is honoured only for fields that
                                            // define skipCheckbox; for other fields it is ignored.
                                            val skip =
                                                (f.skipCheckbox != null) &&
                                                    (currentState.skipStates[path] == true)
                                            if (skip) return@forEach
                                            val v = vals[path] ?: ""
                                            val isPhone = f.type == "phone_with_country_code"
                                            // Phone values are stored as "dialCode|number"; only the number is checked.
                                            val rawPhone =
                                                if (isPhone) v.split("|", limit = 2).getOrElse(1) { "" } else v
                                            // Non-phone fields pass this step whenever they are
                                            // non-blank. Phone fields must also be digits only and
                                            // have the expected length.
                                            val valid =
                                                if (rawPhone.isBlank()) {
                                                    false
                                                } else if (isPhone) {
                                                    val cc =
                                                        v.split("|", limit = 2).getOrElse(0) { "" }
                                                    // The country option is found by the stored dial
                                                    // code first. If none matches, the option whose
                                                    // value equals the field's defaultDialCode is used,
                                                    // and if that also fails ctrl is null.
                                                    val ctrl =
                                                        f.options.firstOrNull { it.dialCode == cc }
                                                            ?: f.options.firstOrNull {
                                                                it.value == f.defaultDialCode
                                                            }
                                                    // The expected length comes from the option's
                                                    // phoneLength, or else from PHONE_LEN_MAP keyed by
                                                    // its dial code; it is null when neither supplies
                                                    // one.
                                                    val maxLen =
                                                        ctrl?.phoneLength
                                                            ?: ctrl?.dialCode?.let {
                                                                LorviRelUtils.PHONE_LEN_MAP[it]
                                                            }
                                                    val numOnly = rawPhone.all { ch -> ch.isDigit() }
                                                    // A known length must match exactly: with maxLen 10,
                                                    // "12345" fails. Without one, 4 to 15 digits pass:
                                                    // "123" fails and "1234" passes.
                                                    val lenOk =
                                                        if (maxLen != null) rawPhone.length == maxLen
                                                        else rawPhone.length in 4..<16
                                                    numOnly && lenOk
                                                } else {
                                                    true
                                                }
                                            if (!valid) {
                                                newErrors.add(path)
                                            } else if (LorviRelValidation.isBelowMinLength(f, rawPhone)) {
                                                newErrors.add(path)
                                                val minMsg =
                                                    f.minErrorMessage?.takeIf { it.isNotBlank() }
                                                if (minMsg != null) newMinErrorMessages[path] = minMsg
                                            } else {
                                                val regex = f.validationRegex
                                                if (regex != null) {
                                                    // An invalid pattern does not block the field.
                                                    if (!runCatching { regex.toRegex().matches(rawPhone) }
                                                            .getOrDefault(true)
                                                    )
                                                        newErrors.add(path)
                                                }
                                            }
                                            if (
                                                path !in newErrors &&
                                                    LorviRelValidation.hasInvalidNameChars(f, rawPhone)
                                            ) {
                                                newErrors.add(path)
                                            }
                                        }
                                    }
                                }
                            }

                            // On success, old errors and messages are cleared and the confirmation
                            // is shown. On failure, errors and messages are replaced but
                            // showConfirmation is left as it was.
                            if (newErrors.isEmpty()) {
                                viewModel._uiState.update {
                                    if (it is FormSuccess) {
                                        it.copy(
                                            fieldErrors = emptySet(),
                                            minErrorMessages = emptyMap(),
                                            showConfirmation = true,
                                        )
                                    } else {
                                        // If the state is no longer FormSuccess when the update
                                        // runs, it is kept unchanged.
                                        it
                                    }
                                }
                            } else {
                                viewModel._uiState.update {
                                    if (it is FormSuccess) {
                                        it.copy(
                                            fieldErrors = newErrors,
                                            minErrorMessages = newMinErrorMessages,
                                        )
                                    } else {
                                        it
                                    }
                                }
                            }
                        }
                    }
                }
                // Reading the state again after the update lets the events reflect this run's
                // result. A non-FormSuccess state counts as failure with 0 errors.
                val finalState = viewModel.uiState.value as? FormSuccess
                val successVal = finalState?.showConfirmation ?: false
                val errorsCount = finalState?.fieldErrors?.size ?: 0
                // Exactly one summary event is sent per mode 0 call; with 3 errors its OUTCOME is
                // "errors:3".
                analytics.tracker.track(
                    screen = ScreenName.PUJA_CART,
                    widget = Widget.SANKALP,
                    action = if (successVal) Action.SUCCESS else Action.FAILED,
                    properties =
                        mapOf(
                            EventProperty.ACTION_TYPE to
                                if (successVal) ShareOutcome.SUCCESS.value
                                else ShareOutcome.FAILURE.value,
                            EventProperty.ELEMENT_TYPE to "form",
                            EventProperty.CURRENT_SCREEN to "Puja_cart_sankalp_from",
                            EventProperty.STORE_ID to storeId,
                            EventProperty.OUTCOME to "errors:$errorsCount",
                        ),
                )
                // One event is sent per flagged key, and ERROR_MESSAGE is always "required",
                // whichever check actually failed.
                if (!successVal && finalState != null) {
                    // A null error set ends invoke here; on this failure path nothing else would
                    // be tracked anyway.
                    val errs = finalState.fieldErrors ?: return
                    errs.forEach { key ->
                        analytics.tracker.track(
                            screen = ScreenName.PUJA_CART,
                            widget = Widget.FORM,
                            action = Action.FAILED,
                            properties =
                                mapOf(
                                    EventProperty.ACTION_TYPE to Action.FAILED.value,
                                    EventProperty.ELEMENT_TYPE to "form_field",
                                    EventProperty.ERROR_FIELD to key,
                                    EventProperty.CURRENT_SCREEN to "Puja_cart_sankalp_from",
                                    EventProperty.STORE_ID to storeId,
                                    EventProperty.ERROR_MESSAGE to "required",
                                ),
                        )
                    }
                }

                if (successVal) {
                    val currentState = finalState
                    // Counts non-blank values whose keys end in ".name" outside delivery_address.
                    // For example, two member name keys, one blank, plus a delivery_address name
                    // give 1. A null key set counts as 1.
                    val filledMembers =
                        if (currentState != null) {
                            val keys = currentState.formValues?.keys
                            if (keys == null) 1
                            else
                                keys.count {
                                    !it.startsWith("delivery_address") &&
                                        it.endsWith(".name") &&
                                        !(currentState.formValues[it] ?: "").isBlank()
                                }
                        } else 1
                    // The reported member total is never below 1, so an empty form still reports
                    // "1".
                    val filledMembersVal = if (filledMembers < 1) 1 else filledMembers

                    val schemaToUse = currentState?.schema ?: schema
                    val formVals = currentState?.formValues ?: emptyMap()
                    // Member details are built from the re-read state's schema and values, falling
                    // back to the captured schema and an empty map.
                    val memberDetailsJson =
                        buildMemberDetailsJson(schemaToUse, formVals, caps = true)

                    val properties = buildMap<EventProperty, Any> {
                        put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                        put(EventProperty.ELEMENT_TYPE, "CTA")
                        put(EventProperty.ELEMENT_NAME, "Proceed")
                        put(EventProperty.SECTION_NAME, "Page")
                        put(EventProperty.SECTION_POSITION, "0")
                        put(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from")
                        put(EventProperty.STORE_ID, storeId)
                        put(EventProperty.TOTAL_MEMBERS_FILLED, filledMembersVal.toString())
                        put(
                            EventProperty.ASHIRWAD_BOX_DETAILS,
                            (currentState?.aashirwaadBoxEnabled ?: false).toString(),
                        )
                        // VARIATION is added only when the captured schema's variation is
                        // non-blank.
                        schema.variation.takeIf { it.isNotBlank() }?.let { put(EventProperty.VARIATION, it) }
                        put(EventProperty.MEMBER_DETAILS_JSON, memberDetailsJson)
                        cartDetails?.let { put(EventProperty.CART_DETAILS, it) }
                        // addStoreDetails receives the map being built, so whatever it puts goes
                        // out in the same Proceed event.
                        SankalpFormEventTracker.addStoreDetails(storeId, this)
                    }
                    analytics.tracker.track(
                        screen = ScreenName.PUJA_CART,
                        widget = Widget.CART_CTA,
                        action = Action.CLICK,
                        properties = properties,
                    )
                }
            }

            else -> {
                // Mode 1 never reads the view model's state; every value comes from the state
                // captured at construction.
                val formValues = state.formValues
                val schema = state.schema
                // Uses the same member-counting rule as mode 0, including the floor of 1 applied
                // below.
                val filledCount =
                    formValues.count { (key, value) ->
                        !key.startsWith("delivery_address") &&
                            key.endsWith(".name") &&
                            !value.isBlank()
                    }
                val filledMembers = if (filledCount < 1) 1 else filledCount
                val memberDetailsJson = buildMemberDetailsJson(schema, formValues, caps = true)
                // Only mode 1 sends address details and gotra status; the Proceed event has
                // neither.
                val addressDetailsJson = buildAddressDetailsJson(formValues)
                val aashirwaadBoxEnabled = state.aashirwaadBoxEnabled
                val gotraStatus = getGotraStatus(formValues)
                val variation = schema.variation

                val properties = buildMap<EventProperty, Any> {
                    put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "CTA")
                    put(EventProperty.ELEMENT_NAME, "Edit")
                    put(EventProperty.ELEMENT_POSITION, "4")
                    put(EventProperty.SECTION_NAME, "Information_review_bottomsheet")
                    put(EventProperty.SECTION_POSITION, "4")
                    put(EventProperty.CURRENT_SCREEN, "Puja_cart_sankalp_from")
                    put(EventProperty.STORE_ID, storeId)
                    put(EventProperty.ASHIRWAD_BOX_DETAILS, aashirwaadBoxEnabled.toString())
                    put(EventProperty.TOTAL_MEMBERS_FILLED, filledMembers.toString())
                    // A blank gotra status is reported as "not_filled" rather than as an empty
                    // string.
                    put(EventProperty.GOTRA_STATUS, if (gotraStatus.isBlank()) "not_filled" else gotraStatus)
                    if (!variation.isBlank()) {
                        put(EventProperty.VARIATION, variation)
                    }
                    put(EventProperty.MEMBER_DETAILS_JSON, memberDetailsJson)
                    put(EventProperty.ADDRESS_DETAILS_JSON, addressDetailsJson)
                    cartDetails?.let { put(EventProperty.CART_DETAILS, it) }
                }
                analytics.tracker.track(
                    screen = ScreenName.PUJA_CART,
                    widget = Widget.BOTTOMSHEET,
                    action = Action.CLICK,
                    properties = properties,
                )
                // Runs after the event is tracked, so the Edit click is recorded with the details
                // as they stood before the view model acts on it.
                viewModel.onEditDetails()
            }
        }
    }
}
