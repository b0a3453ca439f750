/*
 * Holds a failed detail page load's message and error source, printed as Error(...).
 */
package app.audio

import app.ui6.ErrorSource

data class FestivalError(
    val message: String,
    val errorType: ErrorSource
) : FestivalDetailState() {
    override fun toString(): String {
        return "Error(message=$message, errorType=$errorType)"
    }
}
