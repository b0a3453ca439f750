/*
 * Adapts a plain lambda to ErrorHandler, passing each error and its source straight through.
 */
package app.ui4

import app.errors.ErrorHandler
import app.tasks4.ErrorSource

class ErrorCallbackAdapter(
    val callback: (Exception, ErrorSource) -> Unit
) : ErrorHandler {

    override fun onError(e: Exception, source: ErrorSource) = callback(e, source)
}
