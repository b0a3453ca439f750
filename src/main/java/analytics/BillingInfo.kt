package analytics

import app.ui6.ErrorType

/**
 * Receives API failures that app.ui6's parseErrorResponseImpl and toApiError report through
 * errorReporter: the HTTP status (null when no response arrived), the classified type, the message
 * and the request path ("" when unknown).
 */
interface BillingInfo {
    fun reportApiFailure(code: Int?, errorType: ErrorType, message: String, endpoint: String)
}
