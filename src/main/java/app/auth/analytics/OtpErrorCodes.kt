package app.auth.analytics

import app.coroutine.Error
import app.ui6.ErrorSource

/** The error code a failed OTP sign-in is reported with: "network" offline, else the backend's code (its HTTP status when it gave none). */
fun toOtpErrorCode(error: Error): String = when {
    error.type == ErrorSource.NETWORK -> "network"
    error.backendCode.isNotBlank() -> error.backendCode
    else -> error.code.toString()
}
