/*
 * Handles the OTP submit tap as a function object. When submission is enabled and has not yet
 * happened, it marks hasSubmitted, starts a new attempt on the RetryGate, logs the click, and asks
 * the view model to verify the code. isSubmitEnabled is fixed at construction, so a change needs a
 * new instance.
 */
package app.auth.otp

import androidx.compose.runtime.MutableState
import app.auth.analytics.AuthAnalytics
import app.auth.analytics.RetryGate
import app.coroutine.LoginViewModel

/**
 * Invoke the OTP verification submit action for the current [LoginMode].
 * Guards against double-taps via [hasSubmitted].
 */
class OtpSubmitAction(
    private val mode: LoginMode,
    private val analytics: AuthAnalytics,
    private val viewModel: LoginViewModel,
    private val email: String,
    private val hasSubmitted: MutableState<Boolean>,
    private val loginFlow: RetryGate,
    private val otpValue: MutableState<String>,
    private val isSubmitEnabled: Boolean
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            LoginMode.EMAIL -> {
                // Both conditions must hold. This class never clears hasSubmitted, so further taps
                // do nothing until something else resets it.
                if (isSubmitEnabled && hasSubmitted.value.not()) {
                    // Set before the view model call, so a repeated invoke is rejected at once.
                    hasSubmitted.value = true
                    // The attempt number is taken before the event so the click carries it.
                    val attempt = loginFlow.startAttempt()
                    analytics.trackLoginCtaClick(
                        loginMethod = "App_login_otp",
                        attempt = attempt,
                        ctaText = "OTP_submission_cta",
                        triggerType = "manual",
                        authMethod = "email"
                    )
                    viewModel.verifyEmailOtp(
                        email = email,
                        otp = otpValue.value
                    )
                }
            }

            else -> {
                // Covers every mode other than EMAIL.
                if (isSubmitEnabled && hasSubmitted.value.not()) {
                    hasSubmitted.value = true
                    val attempt = loginFlow.startAttempt()
                    analytics.trackLoginClick(
                        loginMethod = "App_login_otp",
                        ctaText = "OTP_submission_cta",
                        triggerType = "manual",
                        attempt = attempt,
                    )
                    // The email property is passed as the phone number, and otpValue is read at
                    // tap time.
                    viewModel.verifyPhoneOtp(phoneNumber = email, otp = otpValue.value)
                }
            }
        }
    }
}
