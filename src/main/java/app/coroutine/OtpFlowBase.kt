package app.coroutine

/**
 * The state of the sign-in flow that LoginViewModel publishes: nothing yet, a request running, an
 * OTP sent to a phone number or (fallback) an email address, then [LoginSuccess] or [Error].
 */
sealed class OtpFlowBase

/** No request made yet, or an error cleared. */
data object OtpFlowNoData : OtpFlowBase()

/** A request is running. */
data object OtpFlowLoading : OtpFlowBase()

/** An OTP was sent to [phoneNumber]. */
data class PhoneOtpSent(val phoneNumber: String) : OtpFlowBase()

/** An OTP was sent to [email] (fallback when the phone can't be used). */
data class EmailOtpSent(val email: String) : OtpFlowBase()
