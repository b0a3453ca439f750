package auth.request

import kotlinx.serialization.Serializable

/**
 * Only provider is required; a payload without idToken, accessToken or email still decodes, with
 * email as empty.
 */
@Serializable
data class SocialLoginRequest(
    val provider: String,

    val idToken: String? = null,
    val accessToken: String? = null,

    val email: String = ""
)
