package app.cart

import androidx.lifecycle.viewModelScope
import app.checkout.AddressFormViewModel
import app.coroutine.CoroutineLauncher
import app.inapp.support.CommonHelpers
import app.worker.TaskRunner
import teltaza.data.AddressField

/**
 * Handles text changes of an address form field.
 *
 * The input can be reduced to digits and is cut to the field's maximum length.
 * For the PIN code field, an incomplete PIN clears city and state_name.
 */
class PinCodeFieldUpdater(
    val phoneStripMode: Boolean,
    val field: AddressField,
    val formState: AddressFormViewModel,
    val idGeneration: Int
) : (String) -> Unit {

    /**
     * Runs on every text change of one field; later calls replace the pending update launched by
     * earlier ones for the same field id.
     */
    override fun invoke(newVal: String) {
        // In strip mode every non-digit is dropped, so "56 00-01" becomes "560001".
        val strippedValue = if (phoneStripMode) {
            newVal.filter { it.isDigit() }
        } else {
            newVal
        }
        // The limit is applied after stripping, so it counts digits only; a null maxLength leaves
        // the value uncut.
        val finalValue = field.maxLength?.let { formLimit ->
            if (strippedValue.length > formLimit) strippedValue.take(formLimit) else strippedValue
        } ?: strippedValue

        val fieldId = field.id
        val pendingUpdates = formState.pendingUpdates
        val fieldsState = formState.fieldsState
        val formMap = formState.formState

        // Nothing to do when the PIN code did not change
        if (fieldId == "pin_code" && finalValue == formMap.value[fieldId]) {
            return
        }

        val isPinCode = fieldId == "pin_code"
        // A PIN is complete only at exactly six digits; a value that merely reaches maxLength does
        // not count.
        val isComplete = isPinCode && finalValue.length == 6 && finalValue.all { it.isDigit() }
        // Any incomplete PIN, including an empty one, drops city and state_name so they cannot
        // stay attached to an older PIN.
        val shouldClearCity = isPinCode && !isComplete

        val updatedForm = if (shouldClearCity) {
            // Mutate a copy; the city key may not exist if never filled
            (formMap.value + (fieldId to finalValue)).toMutableMap().also {
                it.remove("city")
                it.remove("state_name")
            }
        } else {
            formMap.value + (fieldId to finalValue)
        }
        formMap.value = updatedForm

        // Removes this field's entry from fieldsState, and the city and state entries too when the
        // PIN is incomplete.
        fieldsState.value = fieldsState.value - fieldId
        if (shouldClearCity) {
            fieldsState.value = fieldsState.value - "city" - "state_name"
        }

        val updatedAutoFilled = if (shouldClearCity) {
            // Clearing city also drops its autoFilledState entry
            (formState.autoFilledState.value + (fieldId to "manual"))
                .minus("city")
                .minus("state_name")
        } else {
            // Typing marks the field "manual" in autoFilledState whatever its earlier marker.
            formState.autoFilledState.value + (fieldId to "manual")
        }
        formState.autoFilledState.value = updatedAutoFilled

        if (isPinCode) {
            // Passes the completeness flag on to lookupInProgress.
            CommonHelpers.notifyWithFlag(
                isComplete,
                formState.lookupInProgress,
                null
            )
            // Stores the value even when it is incomplete, so selectedPinCode follows each
            // keystroke.
            formState.selectedPinCode.value = finalValue
        }

        // Cancelling before launching keeps at most one pending update per field, so only the
        // latest value is handled.
        pendingUpdates[fieldId]?.cancel(null)
        pendingUpdates[fieldId] = CoroutineLauncher.launch(
            formState.viewModelScope,
            null,
            null,
            TaskRunner(
                formState,
                fieldId,
                finalValue,
                idGeneration,
                null,
                3
            ),
            3
        )
    }
}
