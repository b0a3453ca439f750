package app.ui6

/**
 * An exception raised for a backend failure. When it carries an [errorType], toErrorType returns
 * that type instead of classifying the message.
 */
class BackendErrorException(val errorType: ErrorType?) : Exception()
