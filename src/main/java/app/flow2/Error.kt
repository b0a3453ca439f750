/*
 * Suggestions UI state for a failure, carrying its message and error source.
 */
package app.flow2

import app.ui6.ErrorSource

data class Error(
    val message: String,
    val errorType: ErrorSource
) : SuggestionsUiState()
