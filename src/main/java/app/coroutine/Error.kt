/*
 * Error state of the OTP flow, holding the failed step and backend details.
 */
package app.coroutine

import app.auth.analytics.OtpStep
import app.ui6.ErrorSource

data class Error(
    val message: String,
    val type: ErrorSource,
    val code: Int,
    val operation: OtpStep,
    val backendCode: String
) : OtpFlowBase()
