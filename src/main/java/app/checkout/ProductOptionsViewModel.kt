package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import teltaza.data.TeltazaCartStore
import teltaza.data.TeltazaPitruFormResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import puja.form.LorviRelFieldDef
import puja.form.hasInvalidNameChars
import puja.form.isBelowMinLength
import store.network.StoreRepository
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import app.cart.buildPitruPayload
import teltaza.data.TeltazaAddressFormItem
import teltaza.data.TeltazaPitruFormRequest

class ProductOptionsViewModel(
    private val storeId: String,
    private val repository: StoreRepository,
    private val cartStore: TeltazaCartStore
) : ViewModel() {

    // flow backed states
    private val _sections     = MutableStateFlow<DownloadState>(LoadingState)
    val sections: StateFlow<DownloadState> = _sections.asStateFlow()
    /** The pitru form's load state (the form, or its error). */
    val uiState: StateFlow<DownloadState> get() = sections

    private val _selected     = MutableStateFlow<String?>(null)
    val selected: StateFlow<String?> = _selected.asStateFlow()

    private val _fieldValues = MutableStateFlow<Map<String, String>>(emptyMap())
    val fieldValues: StateFlow<Map<String, String>> = _fieldValues.asStateFlow()
    /** The values entered so far, by field key. */
    val enteredData: StateFlow<Map<String, String>> get() = fieldValues

    private val _invalidFieldIds = MutableStateFlow(emptySet<String>())
    val invalidFieldIds: StateFlow<Set<String>> = _invalidFieldIds.asStateFlow()
    /** The keys of the fields that failed the last check. */
    val formState: StateFlow<Set<String>> get() = invalidFieldIds

    private val _fieldErrors  = MutableStateFlow<Map<String, String>>(emptyMap())
    val fieldErrors: StateFlow<Map<String, String>> = _fieldErrors.asStateFlow()

    private val _loading      = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    /** True while a proceed is being checked. */
    val submitState: StateFlow<Boolean> get() = loading

    // No prefill source stands for the pitru form, so its fields are always filled by hand.
    private val _isAutoFilled = MutableStateFlow(false)
    val isAutoFilled: StateFlow<Boolean> = _isAutoFilled.asStateFlow()

    private val _proceedEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** The pitru payload (name, pitru_name, fill_type) each time the form passes its check. */
    val proceedEvents: SharedFlow<String> = _proceedEvents.asSharedFlow()

    private val _errorEvents = MutableSharedFlow<String>(extraBufferCapacity = 4)
    /** The first error message each time the form fails its check. */
    val errorEvents: SharedFlow<String> = _errorEvents.asSharedFlow()

    private val validationJobs = LinkedHashMap<String, Job>()

    private val _events = MutableSharedFlow<Any?>(extraBufferCapacity = 4)
    val events: SharedFlow<Any?> = _events.asSharedFlow()

    private val _navigation = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val navigation: SharedFlow<Any?> = _navigation.asSharedFlow()

    /**
     * Loads the store's pitru form for the cart's items (those with a positive quantity) and its
     * checkout CTA; earlier values stay.
     */
    fun loadFields() {
        _sections.value = LoadingState
        viewModelScope.launch {
            val active = cartStore.itemsFlow.value.filter { it.quantity > 0 }
                .map { TeltazaAddressFormItem(storeItemId = it.id, quantity = it.quantity) }
            val request = TeltazaPitruFormRequest(storeId, active, cartStore.checkoutCtaFlow.value)
            _sections.value = repository.api.getPitruForm(request)
        }
    }

    fun retry() = loadFields()

    /**
     * Checks every field of the loaded form (a list section's fields once per slot, a single
     * section's once); with none failing the payload is sent on [proceedEvents], else the failing
     * fields are marked and the first message goes on [errorEvents].
     */
    fun onProceedClick() {
        val response = (_sections.value as? ApiStateSuccess<*>)?.data as? TeltazaPitruFormResponse ?: return
        _loading.value = true
        val values = _fieldValues.value
        val invalidIds = LinkedHashSet<String>()
        val errors = LinkedHashMap<String, String>()
        for (section in response.sections) {
            val slots = if (section.type == "dynamic_list" || section.type == "fixed_list") section.count else 1
            for (index in 0 until slots) {
                for (field in section.fields) {
                    applyFieldRule(values, invalidIds, errors, field, "${section.id}.${index}.${field.id}")
                }
            }
        }
        _invalidFieldIds.value = invalidIds
        _fieldErrors.value = errors
        _loading.value = false
        if (invalidIds.isEmpty()) {
            _proceedEvents.tryEmit(buildPitruPayload(values, _isAutoFilled.value))
        } else {
            _errorEvents.tryEmit(errors.values.firstOrNull().orEmpty())
        }
    }

    fun clearFieldError(fieldId: String) {
        _invalidFieldIds.value = _invalidFieldIds.value - fieldId
        _fieldErrors.value = _fieldErrors.value - fieldId
    }

    /**
     * Restarts the delayed validation event for one field; the event carries the
     * index of the field's section, or 0 when the section is unknown.
     */
    fun scheduleValidation(fieldIndex: Int, sectionId: String, fieldId: String, value: String) {
        _loading.value = false
        val sectionAt: Int = ((_sections.value as? ApiStateSuccess<*>)
            ?.data as TeltazaPitruFormResponse?)
            ?.sections
            ?.indexOfFirst { it.id == sectionId }
            ?.takeIf { it >= 0 } ?: 0
        val key: String = "${sectionId}.${fieldIndex}.${fieldId}"
        validationJobs[key]?.cancel()
        validationJobs[key] = viewModelScope.launch {
            delay(VALIDATION_DEBOUNCE)
            _events.emit(FieldEdit(fieldId, value, fieldIndex, sectionAt))
        }
    }

    /**
     * Stores the new value of a field, clears its error and schedules its validation.
     */
    fun setFieldValue(fieldIndex: Int, sectionId: String, fieldId: String, value: String) {
        val key: String = "${sectionId}.${fieldIndex}.${fieldId}"
        _fieldValues.value = _fieldValues.value + (key to value)
        clearFieldError(key)
        scheduleValidation(fieldIndex, sectionId, fieldId, value)
    }

    /**
     * Checks one field's value. A failing field is added to [invalidIds], and its
     * message is put into [errors] unless it is blank.
     */
    private fun applyFieldRule(
        values: Map<String, String>,
        invalidIds: LinkedHashSet<String>,
        errors: LinkedHashMap<String, String>,
        field: LorviRelFieldDef,
        fieldId: String
    ) {
        val errorMsg = field.errorMessage
        val value = values[fieldId] ?: ""
        val displayMsg: String? = when {
            value.isBlank() -> if (field.required) errorMsg ?: "" else null
            field.isBelowMinLength(value) ->
                field.minErrorMessage ?: errorMsg ?: ""
            else -> {
                // an invalid pattern counts as a match
                val passes = field.validationRegex?.takeIf { it.isNotBlank() }?.let {
                    runCatching { Regex(it).matches(value) }.getOrDefault(true)
                } ?: true
                if (!passes) errorMsg ?: ""
                else if (!field.hasInvalidNameChars(value)) null
                else errorMsg ?: ""
            }
        }
        if (displayMsg != null) {
            invalidIds.add(fieldId)
            if (displayMsg.isNotBlank()) errors[fieldId] = displayMsg
        }
    }

    private companion object {
        // How long a field must stay unchanged before its validation event is sent.
        const val VALIDATION_DEBOUNCE = 500L
    }
}
