/*
 * Carries a failed stories feed load: an optional message and its error source.
 */
package app.audio

import app.ui6.ErrorSource

data class FeedError(
    val message: String?,
    val errorType: ErrorSource
) : FeedState {
    override fun toString(): String {
        return "Error(message=$message, errorType=$errorType)"
    }
}
