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
import app.ui6.ApiState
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
                        ancestorMode = "", fieldErrors = emptySet(), fieldErrorMessages = emptyMap(), showConfirmation = false,
                        showPrefillToast = prefillValues.isNotEmpty(), pinCodeError = null, submitError = null,
                    )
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
        _uiState.update { state ->
            (state as? FormSuccess)
                ?.copy(formValues = result.updatedValues, pinCodeError = result.pinCodeError)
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
}
