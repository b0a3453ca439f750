/*
 * Serializable wrapper that holds one Session, read from and written to the "token" key under a
 * fixed serial name.
 */
package app.auth.response

import app.preferences.Session
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.fennevia.features.auth.network.response.VerifyOtpResponse")
data class VerifyOtpResponse(
    @SerialName("token") val authTokenData: Session
)
