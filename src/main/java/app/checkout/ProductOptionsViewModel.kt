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
import app.ui6.LoadingState

class ProductOptionsViewModel(
    private val storeId: String,
    private val repository: StoreRepository,
    private val cartStore: TeltazaCartStore
) : ViewModel() {

    // flow backed states
    private val _sections     = MutableStateFlow<Any>(LoadingState)
    val sections: StateFlow<Any> = _sections.asStateFlow()

    private val _selected     = MutableStateFlow<String?>(null)
    val selected: StateFlow<String?> = _selected.asStateFlow()

    private val _fieldValues = MutableStateFlow<Map<String, String>>(emptyMap())
    val fieldValues: StateFlow<Map<String, String>> = _fieldValues.asStateFlow()

    private val _invalidFieldIds = MutableStateFlow(emptySet<String>())
    val invalidFieldIds: StateFlow<Set<String>> = _invalidFieldIds.asStateFlow()

    private val _fieldErrors  = MutableStateFlow<Map<String, String>>(emptyMap())
    val fieldErrors: StateFlow<Map<String, String>> = _fieldErrors.asStateFlow()

    private val _loading      = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val validationJobs = LinkedHashMap<String, Job>()

    private val _events = MutableSharedFlow<Any?>(extraBufferCapacity = 4)
    val events: SharedFlow<Any?> = _events.asSharedFlow()

    private val _navigation = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val navigation: SharedFlow<Any?> = _navigation.asSharedFlow()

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
