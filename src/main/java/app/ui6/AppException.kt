package app.ui6

/**
 * An exception carrying an explicit [errorType].
 */
class AppException(
    message: String,
    val errorType: ErrorSource
) : Exception(message)
