/*
 * Holds one successful snapshot of the form screen: schema, entered values, skip flags, ancestor
 * mode, field errors, and flags for confirmation and the prefill toast. equals comes from the data
 * class over its eleven properties. hashCode and toString are written by hand so that a submitting
 * flag, absent from the constructor, shows up as a fixed false.
 */
package lorvirel

import puja.form.ServiceabilityStatus

data class FormSuccess(
  val schema: LorviRelSchema,
  val formValues: kotlin.collections.Map<kotlin.String, kotlin.String>,
  val skipStates: kotlin.collections.Map<kotlin.String, kotlin.Boolean>,
  val aashirwaadBoxEnabled: kotlin.Boolean,
  val ancestorMode: kotlin.String,
  val fieldErrors: kotlin.collections.Set<kotlin.String>,
  val fieldErrorMessages: kotlin.collections.Map<kotlin.String, kotlin.String>,
  val showConfirmation: kotlin.Boolean,
  val showPrefillToast: kotlin.Boolean,
  val pinCodeError: ServiceabilityStatus?,
  val submitError: kotlin.String?,
) : ProductMarker {
  /**
   * Folds each property in constructor order with factor 31, inserting a constant false slot after
   * showConfirmation, and null pincode or submit errors count as 0. Every property used by equals
   * takes part, so equal objects still hash equally.
   */
  override fun hashCode(): Int {
    var result = schema.hashCode()
    result = result * 31 + formValues.hashCode()
    result = result * 31 + skipStates.hashCode()
    result = result * 31 + aashirwaadBoxEnabled.hashCode()
    result = result * 31 + ancestorMode.hashCode()
    result = result * 31 + fieldErrors.hashCode()
    result = result * 31 + fieldErrorMessages.hashCode()
    result = result * 31 + showConfirmation.hashCode()
    // Submitting state is always false here
    result = result * 31 + false.hashCode()
    result = result * 31 + showPrefillToast.hashCode()
    result = result * 31 + (pinCodeError?.hashCode() ?: 0)
    result = result * 31 + (submitError?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints under the name Success with isSubmitting=false in its slot, not under the class name.
   */
  override fun toString(): String =
      "Success(schema=$schema, formValues=$formValues, skipStates=$skipStates, " +
          "aashirwaadBoxEnabled=$aashirwaadBoxEnabled, ancestorMode=$ancestorMode, " +
          "fieldErrors=$fieldErrors, fieldErrorMessages=$fieldErrorMessages, " +
          "showConfirmation=$showConfirmation, isSubmitting=false, showPrefillToast=$showPrefillToast, " +
          "pinCodeError=$pinCodeError, submitError=$submitError)"
}
