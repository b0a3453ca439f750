package app.coroutines2

import app.ui6.ErrorSource

/**
 * Terminal failure state.
 *
 * @param message description of the failure.
 */
data class ErrorState(
    val message: String,
    val errorType: ErrorSource) : RalmetoUiState() {

    /**
     * Prints the failure under the Error label with both fields.
     */
    override fun toString(): String = "Error(message=$message, errorType=$errorType)"
}
