/*
 * Social login body: a provider, optional snake_case id_token and access_token, and an email that
 * defaults to empty.
 */
package auth.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialLoginRequest(
    val provider: String,

    @SerialName("id_token") val idToken: String? = null,
    @SerialName("access_token") val accessToken: String? = null,

    val email: String = ""
)
