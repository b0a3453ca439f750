package app.booking

import api2.ApiClient
import com.bumptech.glide.FieldKeys
import lorvirel.PinCodeAddress
import lorvirel.LorviRelSchema
import puja.form.ServiceabilityStatus
import app.ui6.ApiState

/**
 * Resolves a PIN code into city and state and reports serviceability, flattening the lookup
 * into the values/status the view binds.
 */
internal class PinCodeValidator(private val api: ApiClient) {

    /**
     * Resolve [pinCode] and flatten it into the values to apply.
     *
     * On success: a non-serviceable address reports [ServiceabilityStatus.NotServiceable] and
     * clears the section's city/state; otherwise the section's city and state are written from
     * `districtName` / `stateName` when present and the first blank field of the section is
     * reported. A backend failure reports [ServiceabilityStatus.Invalid]; a loading state reports
     * nothing. Both leave the values untouched.
     *
     * @param sectionId The section whose city / state the result fills.
     * @param pinCode The PIN code to look up.
     * @param values Current form values; returned with the resolved fields applied.
     * @param schema Used to locate the next empty field to move focus to.
     * @return The flattened result.
     */
    suspend fun validatePinCode(
        sectionId: String,
        pinCode: String,
        values: Map<String, String>,
        schema: LorviRelSchema,
    ): PinCodeResult {
        // Loading and backend errors return the caller's values unchanged, with no copy made.
        return when (val state = api.fetchLocalitiesByPinCode(pinCode)) {
            is ApiState.Success<*> -> {
                val address = state.data as PinCodeAddress?
                val next = values.toMutableMap()
                // A null address counts as serviceable here: nothing is removed and focus still
                // moves to the first blank field.
                if (address?.isServiceable == false) {
                    // Stale city and state are removed, not blanked, so they read as absent
                    // afterwards.
                    next.remove(FieldKeys.fieldKey(sectionId, "city"))
                    next.remove(FieldKeys.fieldKey(sectionId, "state"))
                    PinCodeResult(next, ServiceabilityStatus.NotServiceable, null)
                } else {
                    // A blank district or state name leaves any existing value in place rather
                    // than clearing it.
                    address?.districtName?.takeIf { it.isNotBlank() }?.let { next[FieldKeys.fieldKey(sectionId, "city")] = it }
                    address?.stateName?.takeIf { it.isNotBlank() }?.let { next[FieldKeys.fieldKey(sectionId, "state")] = it }
                    // First field of the section, other than the PIN code's own fields, that is still blank.
                    val ownedFields = setOf("pincode", "city", "state")
                    // Keys are compared after the resolved city and state are written, so those
                    // writes count as filled. For an unknown section id this yields null.
                    val firstUnfilledKey = schema.sections
                        .firstOrNull { it.id == sectionId }
                        ?.fields
                        ?.firstOrNull { field ->
                            field.id !in ownedFields && next[FieldKeys.fieldKey(sectionId, field.id)].isNullOrBlank()
                        }
                        ?.let { FieldKeys.fieldKey(sectionId, it.id) }
                    PinCodeResult(next, null, firstUnfilledKey)
                }
            }
            is ApiState.BackendError -> PinCodeResult(values, ServiceabilityStatus.Invalid, null)
            else -> PinCodeResult(values, null, null)
        }
    }
}
