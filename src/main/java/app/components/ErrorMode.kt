package app.components

/**
 * What [ErrorScreen] shows: the no-internet state, or a generic error with an optional server
 * message (a blank or null message shows the default text).
 */
sealed interface ErrorMode

object NoInternetError : ErrorMode

data class GenericError(val message: String?) : ErrorMode
