/*
 * Forwards a successful social sign-in to loginWithSocial, passing either the Google ID token or
 * the Facebook access token and email.
 */
package app.auth.otp

import app.coroutine.LoginViewModel

/**
 * Provider 0 receives a Google ID token; any other value receives a [FacebookLoginResult].
 */
internal class SocialLoginSuccessCallback(
    private val authRepository: LoginViewModel,
    private val provider: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (provider) {
            0 -> {
                val idToken = p1 as String
                // No email comes with the Google token here, so an empty string is sent.
                authRepository.loginWithSocial("google", idToken = idToken, accessToken = null, email = "")
            }
            else -> {
                val result = p1 as FacebookLoginResult
                // A missing Facebook email is sent as an empty string as well.
                authRepository.loginWithSocial(
                    "facebook",
                    idToken = null,
                    accessToken = result.accessToken,
                    email = result.email ?: ""
                )
            }
        }
    }
}
