package lorvirel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.ApiClient
import app.booking.BookingPayloadBuilder
import app.booking.CheckoutRequester
import app.booking.ParsePrefill
import app.booking.PinCodeValidator
import app.booking.ValidateForm
import puja.form.LorviRelSection
import puja.form.hasInvalidNameChars
import puja.form.isBelowMinLength
import puja.form.phoneLengthByDialCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import app.strings.Res
import app.strings.puja_form_prefill_toast
import app.ui6.ApiState
import org.jetbrains.compose.resources.getString
import app.ui6.BackendError
import com.bumptech.glide.FieldKeys

internal class LorviRelViewModel(
    private val placeOrderBodyJson: String,
    private val api: ApiClient,
    private val buildSchemaRequest: CheckoutRequester,
    private val parsePrefill: ParsePrefill,
    private val validateForm: ValidateForm,
    private val fetchAddressFromPinCode: PinCodeValidator,
    private val buildPlaceOrderRequest: BookingPayloadBuilder,
    private val userPreferencesManager: AppPreferences
) : ViewModel() {

    private val _uiState = MutableStateFlow<ProductMarker>(FormLoading)
    val uiState: StateFlow<ProductMarker> = _uiState.asStateFlow()

    /**
     * With no replay and one buffered slot, tryEmit succeeds without suspending and late
     * collectors miss past events.
     */
    private val _uiEvents = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val uiEvents: SharedFlow<Unit> = _uiEvents.asSharedFlow()

    private val _pinCodeErrorEvents = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1)
    val pinCodeErrorEvents: SharedFlow<String> = _pinCodeErrorEvents.asSharedFlow()

    // Pin code together with the key of the field it was entered in.
    private val _pinCodeState = MutableStateFlow<Pair<String, String>?>(null)

    private var prefillValues: Map<String, String> = emptyMap()

    /**
     * The place-order body built from a confirmed form, once per confirmation: the screen opens the
     * payment page with it, which places the order (the order stays unpaid until the backend's
     * record says paid).
     */
    private val _paymentUrls = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1)
    val paymentUrls: SharedFlow<String> = _paymentUrls.asSharedFlow()

    /**
     * The prefill note, once per load that filled in saved details; the last one is replayed, since
     * the form that shows it starts collecting only after the loaded state reaches the screen.
     */
    private val _prefillToast = MutableSharedFlow<String>(replay = 1)
    val prefillToast: SharedFlow<String> = _prefillToast.asSharedFlow()

    /** The screen's name for [uiState]. */
    val screenState: StateFlow<ProductMarker> get() = uiState

    /** Loads (again, on retry) the form schema for the place-order body. */
    fun loadSchema() {
        _uiState.value = FormLoading
        viewModelScope.launch {
            when (val result = api.fetchCheckoutForm(buildSchemaRequest.buildCheckout(placeOrderBodyJson))) {
                is ApiState.Success<*> -> {
                    val schema = result.data as LorviRelSchema
                    // Phone prefill runs after parsed prefill so values from the schema take
                    // priority over the saved number.
                    prefillValues = prefillPhoneFields(schema.sections, parsePrefill(schema))
                    _uiState.value = FormSuccess(
                        schema = schema, formValues = prefillValues, skipStates = emptyMap(), aashirwaadBoxEnabled = false,
                        ancestorMode = schema.sections.firstNotNullOfOrNull { it.sarvaPitruToggle?.defaultValue } ?: "individual",
                        fieldErrors = emptySet(), fieldErrorMessages = emptyMap(), showConfirmation = false,
                        showPrefillToast = prefillValues.isNotEmpty(), pinCodeError = null, submitError = null,
                    )
                    if (prefillValues.isNotEmpty()) _prefillToast.tryEmit(getString(Res.string.puja_form_prefill_toast))
                }
                is BackendError -> _uiState.value = FormError(result.message, result.type)
                else -> Unit
            }
        }
    }

    init {
        loadSchema()
        // Lookups run one at a time in arrival order because collect handles each pair before
        // taking the next.
        viewModelScope.launch {
            _pinCodeState
                .filterNotNull()
                .collect { (pinCode, fieldKey) -> applyAddressLookup(pinCode, fieldKey) }
        }
    }

    // Puts the saved phone number into the first empty phone field outside address sections.
    private suspend fun prefillPhoneFields(
        sections: List<LorviRelSection>,
        prefill: Map<String, String>
    ): Map<String, String> {
        val phoneNumber = userPreferencesManager.getPhoneNumber()
        if (phoneNumber.isNullOrBlank()) return prefill
        for (section in sections) {
            // Sections with an address field are skipped, so the saved number never lands in an
            // address block's contact field.
            if (section.containsAddressField()) continue
            val phoneField = section.fields
                .firstOrNull { it.type == "phone" || it.type == "phone_with_country_code" }
                ?: continue
            val key = FieldKeys.fieldKey(section.id, phoneField.id)
            when (phoneField.type) {
                "phone" -> {
                    // Only an empty field is filled; a prefilled number is kept and the loop moves
                    // to the next section.
                    if (prefill[key].isNullOrBlank()) {
                        return prefill + (key to phoneNumber)
                    }
                }

                "phone_with_country_code" -> {
                    // Stored as "dialCode|digits".
                    val existingValue = prefill[key]
                    // The digits after "|" decide emptiness, so a value holding only a dial code
                    // such as "+1|" still counts as empty and gets filled.
                    val existingDigits = existingValue?.substringAfter("|", "").orEmpty()
                    if (existingDigits.isBlank()) {
                        val existingCode = existingValue?.substringBefore("|")?.takeIf { it.isNotBlank() }
                        // Dial code falls back in order: the code already typed, the field's
                        // default, the first option, then "+91". Example: existing "+44|" with
                        // saved "98765" gives "+44|98765".
                        val dialCode = existingCode
                            ?: phoneField.defaultDialCode
                            ?: phoneField.options.firstOrNull()?.dialCode
                            ?: "+91"
                        return prefill + (key to "$dialCode|$phoneNumber")
                    }
                }
            }
        }
        return prefill
    }

    private suspend fun applyAddressLookup(pinCode: String, fieldKey: String) {
        // Lookups before the schema has loaded are dropped, since there are no form values to
        // merge into yet.
        val current = _uiState.value as? FormSuccess ?: return
        val result = fetchAddressFromPinCode.validatePinCode(
            sectionId = fieldKey.substringBefore('.'),
            pinCode = pinCode,
            values = current.formValues,
            schema = current.schema
        )
        // The state is re-read inside update, so edits made while the lookup was suspended are not
        // overwritten by a stale snapshot unless the state is no longer FormSuccess.
        val lookupChanges = result.updatedValues.filter { (key, value) -> current.formValues[key] != value }
        val lookupRemovals = current.formValues.keys - result.updatedValues.keys
        _uiState.update { state ->
            (state as? FormSuccess)
                ?.copy(formValues = state.formValues - lookupRemovals + lookupChanges, pinCodeError = result.pinCodeError)
                ?: state
        }
        // The key of the first field still unfilled after the lookup is sent as a one-off event;
        // tryEmit drops it if a previous one is still unread.
        result.firstUnfilledKey?.let { _pinCodeErrorEvents.tryEmit(it) }
    }

    /**
     * Does nothing while the form is loading or in any state other than FormSuccess.
     */
    fun clearFormErrors() {
        _uiState.update { state ->
            (state as? FormSuccess)?.copy(fieldErrors = emptySet()) ?: state
        }
    }

    private fun updateSuccess(change: (FormSuccess) -> FormSuccess) {
        _uiState.update { state -> (state as? FormSuccess)?.let(change) ?: state }
    }

    /** Stores a single section's field value and clears its error; a 6-digit PIN code is looked up. */
    fun updateField(sectionKey: String, fieldKey: String, value: String) =
        setValue(FieldKeys.fieldKey(sectionKey, fieldKey), fieldKey, value)

    /** Stores the value of a member slot's field (list sections) and clears its error. */
    fun updateMemberField(sectionKey: String, index: Int, fieldKey: String, value: String) =
        setValue(FieldKeys.listFieldKey(index, sectionKey, fieldKey), fieldKey, value)

    private fun setValue(key: String, fieldKey: String, value: String) {
        updateSuccess { it.copy(formValues = it.formValues + (key to value), fieldErrors = it.fieldErrors - key, fieldErrorMessages = it.fieldErrorMessages - key) }
        if (fieldKey == "pincode" && value.length == 6 && value.all { it.isDigit() }) _pinCodeState.value = value to key
    }

    /** The aashirwaad box (toggle card) opted in or out; the delivery address section follows it. */
    fun setToggle(checked: Boolean) = updateSuccess { it.copy(aashirwaadBoxEnabled = checked) }

    /** The number of member slots a list section shows. */
    fun setMemberCount(sectionKey: String, count: Int) = updateSuccess { state ->
        state.copy(schema = state.schema.copy(sections = state.schema.sections.map { if (it.id == sectionKey) it.copy(count = count) else it }))
    }

    fun dismissPrefillToast() = updateSuccess { it.copy(showPrefillToast = false) }

    fun clearSubmitError() = updateSuccess { it.copy(submitError = null) }

    /**
     * Checks every visible section's required fields (blank, below min length, not matching the
     * field's pattern, letters-only names and gotras; a phone's number part after "|"; a ticked skip checkbox passes). Errors are
     * shown on the fields; a valid form opens the confirmation dialog.
     */
    fun submitLorviRel() = updateSuccess { state ->
        if (state.pinCodeError != null) return@updateSuccess state
        val errors = mutableSetOf<String>()
        val messages = mutableMapOf<String, String>()
        for (section in state.schema.sections) {
            if (!FormUtils.isSectionVisible(section, state.schema, state.aashirwaadBoxEnabled)) continue
            val slots = if (section.type == "single") listOf(-1) else (0 until section.count).toList()
            for (slot in slots) for (field in section.fields) {
                // A single section's field with a skip checkbox is checked unless skipped, even when not required.
                if (!field.required && (slot >= 0 || field.skipCheckbox == null)) continue
                val key = if (slot < 0) FieldKeys.fieldKey(section.id, field.id) else FieldKeys.listFieldKey(slot, section.id, field.id)
                if (field.skipCheckbox != null && state.skipStates[key] == true) continue
                val raw = state.formValues[key] ?: ""
                val value = if (field.type == "phone_with_country_code") raw.substringAfter("|", "") else raw
                val tooShort = field.isBelowMinLength(value)
                val badPattern = field.validationRegex?.let { runCatching { !it.toRegex().matches(value) }.getOrDefault(false) } == true
                // A phone number is digits only, as long as its dial code's option says (its phone length, else the dial
                // code's known length); without one, 4 to 15 digits.
                val option = field.options.firstOrNull { it.dialCode == raw.substringBefore("|", "") } ?: field.options.firstOrNull { it.value == field.defaultDialCode }
                val phoneLength = option?.phoneLength ?: option?.dialCode?.let { phoneLengthByDialCode[it] }
                val badPhone = field.type == "phone_with_country_code" &&
                    !(value.all { it.isDigit() } && if (phoneLength != null) value.length == phoneLength else value.length in 4..15)
                if (value.isBlank() || tooShort || badPattern || badPhone || field.hasInvalidNameChars(value)) {
                    errors += key
                    if (tooShort) field.minErrorMessage?.takeIf { it.isNotBlank() }?.let { messages[key] = it }
                }
            }
        }
        if (errors.isEmpty()) state.copy(fieldErrors = emptySet(), fieldErrorMessages = emptyMap(), showConfirmation = true)
        else state.copy(fieldErrors = errors, fieldErrorMessages = messages)
    }

    /** The ancestor choice in the confirmation dialog: all ancestors (sarva pitru) or named ones. */
    fun onLateMemberOptionSelected(allAncestors: Boolean) =
        updateSuccess { it.copy(ancestorMode = if (allAncestors) "sarva_pitru" else "individual") }

    /** "Edit": the dialog closes and the form stays as filled. */
    fun dismissLateMemberDialog() = updateSuccess { it.copy(showConfirmation = false) }

    /** "Proceed": the place-order body is built from the form and handed to the payment page. */
    fun confirmLateMemberDialog() {
        val state = _uiState.value as? FormSuccess ?: return
        _uiState.value = state.copy(showConfirmation = false)
        viewModelScope.launch {
            try {
                _paymentUrls.emit(buildPlaceOrderRequest.buildBookingPayload(state, placeOrderBodyJson).toString())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                updateSuccess { it.copy(submitError = e.message ?: "") }
            }
        }
    }
}
