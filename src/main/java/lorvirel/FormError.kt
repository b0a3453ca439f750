/*
 * Carries a failed form result: an optional message and its ErrorSource.
 */
package lorvirel

import app.ui6.ErrorSource

internal data class FormError(
  val message: kotlin.String?,
  val errorType: ErrorSource,
) : ProductMarker {
  override fun toString(): String = "Error(message=$message, errorType=$errorType)"
}
