/*
 * Backs a checkout address step. On creation it loads an address form definition, then holds the
 * field values, per-field error messages and auto-filled markers in state flows. lookupPinCode
 * checks a pin code, fills or clears city and state_name, and may ask the UI to focus the next
 * empty required field. collectAddress() validates the values against the loaded form and returns
 * an address only when nothing fails. collectAddress(cta) separately loads the store's cart.
 */
package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.Res
import app.strings.field_invalid
import app.strings.field_required
import app.strings.house_number_invalid
import app.strings.name_invalid_characters
import app.strings.name_too_short
import app.strings.pin_code_lookup_failed
import app.strings.pin_code_not_serviceable
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import app.ui6.LoadingState
import teltaza.data.TeltazaDeliveryAddress as AddressData
import teltaza.data.TeltazaAddressFormResponse
import teltaza.data.TeltazaPinCodeData
import teltaza.data.TeltazaCartStore
import teltaza.data.CheckoutCta
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import store.network.StoreRepository

class AddressFormViewModel(
    private val storeId: String,
    private val repository: StoreRepository,
    val cartStore: TeltazaCartStore,
    val name: String,
) : ViewModel() {

    /**
     * Stays LoadingState until the init launch finishes; pin code lookup and validation use the
     * form's field definitions only once this holds an ApiStateSuccess.
     */
    private val _lookupState = MutableStateFlow<DownloadState>(LoadingState)
    val lookupFlow: StateFlow<DownloadState> = _lookupState.asStateFlow()

    // Current form values by field key
    private val formState = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Keys read here are pin_code, city, state_name, full_name, house_number, street_name and
     * landmark.
     */
    val formFlow: StateFlow<Map<String, String>> = formState.asStateFlow()

    // Error messages by field key
    private val _fields = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Pin code lookups add or remove single keys here, while a failed collectAddress() replaces
     * the whole map.
     */
    val fieldsFlow: StateFlow<Map<String, String>> = _fields.asStateFlow()

    /**
     * Set at the start of each lookup and cleared only by a lookup whose pin code still matches
     * the form. While it is true, collectAddress() returns null.
     */
    private val _lookupInProgress = MutableStateFlow(false)
    val lookupInProgressFlow: StateFlow<Boolean> = _lookupInProgress.asStateFlow()

    /**
     * Guards collectAddress() against a second run while one is still validating.
     */
    private val _collectingAddress = MutableStateFlow(false)
    val collectingAddressFlow: StateFlow<Boolean> = _collectingAddress.asStateFlow()

    /**
     * Maps city and state_name to the marker "auto" when a lookup filled them; an unserviceable
     * result removes them.
     */
    private val _autoFilled = MutableStateFlow<Map<String, String>>(emptyMap())
    val autoFilledFlow: StateFlow<Map<String, String>> = _autoFilled.asStateFlow()

    private val _selectedPinCode = MutableStateFlow<String?>(null)
    private val _pendingPinCodeChange = LinkedHashMap<String, String>()

    private val _pinCodeEvents = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val pinCodeEventFlow = _pinCodeEvents.asSharedFlow()

    /**
     * With one extra buffer slot, tryEmit never suspends; an event is dropped only when a
     * collector still has an earlier one pending.
     */
    private val _invalidFieldEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val invalidFieldEventFlow = _invalidFieldEvents.asSharedFlow()

    // The store's cart that the address is for, loaded by collectAddress(cta)
    private val _cartState = MutableStateFlow<DownloadState>(LoadingState)
    val cartState: StateFlow<DownloadState> = _cartState.asStateFlow()

    /** The address form's load state. */
    val addressState: StateFlow<DownloadState> get() = lookupFlow

    private val _selectedAddress = MutableStateFlow<AddressData?>(null)
    val selectedAddress: StateFlow<AddressData?> = _selectedAddress.asStateFlow()

    // The checkout CTA the cart page was opened with, else the cart store's
    private val _checkoutState = MutableStateFlow<CheckoutCta?>(null)
    val checkoutState: StateFlow<CheckoutCta?> = _checkoutState.asStateFlow()

    // The addresses confirmed on this page, newest first
    private val _savedAddresses = MutableStateFlow<List<AddressData>>(emptyList())
    val savedAddresses: StateFlow<List<AddressData>> = _savedAddresses.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /** Loads the store's cart for the address step, with [cta] as the checkout CTA. */
    fun collectAddress(cta: CheckoutCta?) {
        // A null cta falls back to the cart store's current CTA, read once at call time.
        _checkoutState.value = cta ?: cartStore.checkoutCtaFlow.value
        viewModelScope.launch {
            // The fulfilment type is read when the coroutine runs, not when collectAddress(cta)
            // was called.
            val cart = repository.api.getCart(storeId, cartStore.serviceFfTypeFlow.value)
            // Set to null on any non-error result, so a successful reload clears an earlier
            // message.
            _errorMessage.value = (cart as? BackendError)?.message
            _cartState.value = cart
        }
    }

    /** Makes [address] the selected one and keeps it first among the saved ones. */
    fun selectAddress(address: AddressData) {
        _selectedAddress.value = address
        // The list stays free of duplicates and the selection goes first. For example, [A, B] with
        // B selected becomes [B, A], and then selecting C gives [C, B, A].
        _savedAddresses.value = listOf(address) + (_savedAddresses.value - address)
    }

    init {
        viewModelScope.launch {
            // The form starts loading as soon as the view model is built, so addressState and
            // lookupFlow report LoadingState until then.
            _lookupState.value = repository.getAddressForm(storeId)
        }
    }

    /**
     * Runs in the caller's coroutine. Several lookups may overlap, and only the one matching the
     * form's current pin_code applies its result.
     */
    suspend fun lookupPinCode(pinCode: String) {
        _lookupInProgress.value = true
        try {
            val result = repository.api.fetchPinCode(pinCode)
            // Ignore the result if the pin code was changed in the meantime
            if (formState.value["pin_code"] != pinCode) return
            when (result) {
                is ApiStateSuccess<*> -> {
                    val data = result.data as TeltazaPinCodeData
                    // A null serviceable value is treated as serviceable.
                    if (data.serviceable == false) {
                        // PIN code not serviceable — clear the location fields
                        formState.value = formState.value.toMutableMap().apply {
                            remove("city")
                            remove("state_name")
                        }
                        _autoFilled.value = _autoFilled.value - "city" - "state_name"
                        // A blank server message falls back to the localized text.
                        val message = data.errorMessage?.takeIf { it.isNotBlank() }
                            ?: getString(Res.string.pin_code_not_serviceable)
                        _fields.value = _fields.value + ("pin_code" to message)
                        return
                    }
                    // If the form has not loaded, city and state are still filled, but no focus
                    // event is sent because the fields list below is missing.
                    val form = (_lookupState.value as? ApiStateSuccess<*>)?.data as TeltazaAddressFormResponse?
                    // Only auto-fill non-blank values
                    val updated = formState.value.toMutableMap().apply {
                        data.districtName?.takeIf { it.isNotBlank() }?.let { this["city"] = it }
                        data.stateName?.takeIf { it.isNotBlank() }?.let { this["state_name"] = it }
                    }
                    formState.value = updated
                    val autoFilledKeys = mutableSetOf<String>()
                    if (!data.districtName.isNullOrBlank()) autoFilledKeys.add("city")
                    if (!data.stateName.isNullOrBlank()) autoFilledKeys.add("state_name")
                    // Clears the pin code error, plus any errors on the fields just filled.
                    _fields.value = _fields.value - "pin_code" - autoFilledKeys
                    _autoFilled.value += autoFilledKeys.associateWith { "auto" }
                    val formFields = form?.fields ?: return
                    // Point the user at the first required field that is still empty
                    val firstMissing = formFields
                        .filter { it.required && it.id != "pin_code" && it.id != "city" && it.id != "state_name" }
                        .firstOrNull { updated[it.id].isNullOrBlank() }
                    if (firstMissing != null) {
                        _invalidFieldEvents.tryEmit(firstMissing.id)
                    }
                }
                is BackendError -> {
                    // A blank backend message falls back to the localized lookup failure text.
                    val message = result.message.takeIf { it.isNotBlank() }
                        ?: getString(Res.string.pin_code_lookup_failed)
                    _fields.value = _fields.value + ("pin_code" to message)
                }
                is LoadingState -> Unit
            }
        } finally {
            // Only the lookup for the current pin code may clear the flag, so a stale one
            // finishing cannot hide a newer running lookup.
            if (formState.value["pin_code"] == pinCode) {
                _lookupInProgress.value = false
            }
        }
    }

    /**
     * Validates the current form values against the loaded form definition and returns
     * AddressData, or null if a field is invalid, the form is not loaded or a lookup is running.
     */
    suspend fun collectAddress(): AddressData? {
        // An early return here does not reach the finally block, so the flag stays owned by the
        // running call.
        if (_collectingAddress.value) return null
        _collectingAddress.value = true
        return try {
            // Returning null inside try still runs the finally block and resets the collecting
            // flag.
            val form = (_lookupState.value as? ApiStateSuccess<*>)?.data as TeltazaAddressFormResponse? ?: return null
            val values = formState.value
            if (_lookupInProgress.value) return null
            val validationErrors = mutableMapOf<String, String>()

            // Keep the error reported by the pin code lookup
            val pinCode = fieldsFlow.value["pin_code"]
            if (pinCode != null) {
                validationErrors["pin_code"] = pinCode
            }

            val requiredText = getString(Res.string.field_required)
            val invalidText = getString(Res.string.field_invalid)

            // Required fields must be filled; filled fields must match their pattern
            for (fieldDef in form.fields) {
                val value = values[fieldDef.id].orEmpty()
                if (fieldDef.required && value.isBlank()) {
                    validationErrors[fieldDef.id] = fieldDef.errorMessage ?: requiredText
                    continue
                }
                if (value.isBlank()) continue
                val pattern = fieldDef.validationRegex ?: continue
                // A malformed pattern from the server counts as a match
                val valid = runCatching { Regex(pattern).matches(value) }.getOrDefault(true)
                if (!valid) {
                    validationErrors[fieldDef.id] = fieldDef.errorMessage ?: invalidText
                }
            }

            // Pin code must be exactly 6 digits — check regardless of server pattern
            val pin = values["pin_code"].orEmpty()
            // This runs only if no earlier pin code error exists: 56000a and 56001 fail, 560001
            // passes.
            if (!validationErrors.containsKey("pin_code") && !(pin.length == 6 && pin.all { it in '0'..'9' })) {
                validationErrors["pin_code"] = invalidText
            }

            // Default name checks when the server sends no pattern for it
            val fullName = values["full_name"].orEmpty()
            // These checks apply only when the server sends no pattern for full_name and no error
            // is already recorded for it.
            if (fullName.isNotBlank() && !validationErrors.containsKey("full_name") &&
                form.fields.firstOrNull { it.id == "full_name" }?.validationRegex == null
            ) {
                // The length is measured after trimming, so " A " counts as 1 and is too short.
                if (fullName.trim().length < 2) {
                    validationErrors["full_name"] = getString(Res.string.name_too_short)
                } else if (Regex("[0-9$&+,:;=?@#|/'<>.^*()%!\\-]").containsMatchIn(fullName)) {
                    validationErrors["full_name"] = getString(Res.string.name_invalid_characters)
                }
            }

            // Default house number check: it must contain a digit
            val houseNumber = values["house_number"].orEmpty()
            if (houseNumber.isNotBlank() && !validationErrors.containsKey("house_number") &&
                form.fields.firstOrNull { it.id == "house_number" }?.validationRegex == null &&
                houseNumber.none { it.isDigit() }
            ) {
                validationErrors["house_number"] = getString(Res.string.house_number_invalid)
            }

            if (validationErrors.isNotEmpty()) {
                // The whole map is replaced, so errors on fields that now pass disappear,
                // including lookup errors on fields other than pin_code.
                _fields.value = validationErrors
                return null
            }

            // Values are passed through untrimmed, and missing optional fields become empty
            // strings.
            AddressData(
                fullName = values["full_name"].orEmpty(),
                pinCode = values["pin_code"].orEmpty(),
                city = values["city"].orEmpty(),
                stateName = values["state_name"].orEmpty(),
                houseNumber = values["house_number"].orEmpty(),
                streetName = values["street_name"].orEmpty(),
                landmark = values["landmark"].orEmpty(),
            )
        } finally {
            // Runs on every exit path, including exceptions from getString or the regex checks.
            _collectingAddress.value = false
        }
    }
}
