/*
 * Serializable body that pairs an email with the one-time code submitted to verify it, where both
 * fields are required.
 */
package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.auth.network.request.VerifyEmailOtpRequest")
data class VerifyEmailOtpRequest(

    @SerialName("email")
    val email: String,

    @SerialName("otp")
    val otp: String,
)
