/*
 * State that wraps an ErrorSource, and whose toString prints Error(errorType=...).
 */
package mandir

import app.ui6.ErrorSource

data class ErrorState(val errorType: ErrorSource) : MandirStateBase() {
    override fun toString(): String = "Error(errorType=$errorType)"
}
