package app.flow2

import app.ui6.ErrorSource

/** Error state with a message and its source. */
data class ErrorState(
  val message: String,
  val errorType:ErrorSource
) : BaseAction() {

  // Printed under the short state name "Error"
  override fun toString(): String = "Error(message=$message, errorType=$errorType)"
}
