/*
 * Carries a Facebook access token string and the email, which may be missing.
 */
package app.auth.otp

internal data class FacebookLoginResult(
    val accessToken: String,
    val email: String?
)
