/*
 * Handles a failed Google or Facebook sign-in by recording a failure event when the retry gate
 * allows it, then always showing the error on the social login step.
 */
package app.auth.otp

import analytics4.MethodTracker
import app.auth.analytics.AuthAnalytics
import app.auth.analytics.OtpStep
import app.auth.analytics.RetryGate
import app.coroutine.LoginViewModel

internal class SocialLoginErrorCallback(
    private val loginSession: RetryGate,
    private val analyticsTracker: AuthAnalytics,
    private val authRepository: LoginViewModel,
    private val provider: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // The argument must be an OAuthSignInError, and any other type throws ClassCastException.
        val error = p1 as OAuthSignInError
        if (loginSession.claimCompletion()) {
            // A CANCELLED reason is tracked as oauth_cancelled and every other reason as
            // oauth_error.
            val failureMethod = if (error.reason == ErrorType2.CANCELLED) "oauth_cancelled" else "oauth_error"
            analyticsTracker.trackLoginFailure(
                loginSession.attemptCount,
                "App_login_method",
                MethodTracker.primary.getTimeDiff(),
                failureMethod,
                // provider 0 is Google, any other value Facebook
                if (provider == 0) "google" else "facebook"
            )
        }
        authRepository.showError(error.message, OtpStep.SOCIAL_LOGIN)
    }
}
