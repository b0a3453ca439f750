package app.preferences

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in (or guest) session the backend hands out in `{"token": Session}` and TokenManager
 * keeps as JSON. Wire keys are snake_case like the rest of the API; [isLocal], [blockTokenUpdate]
 * and [lastLoginMode] are set by the app itself.
 */
@Serializable
data class Session(
    @SerialName("access_token") val accessToken: String = "",
    @SerialName("refresh_token") val refreshToken: String = "",
    @SerialName("access_token_expiry") val accessTokenExpiry: Long = 0L,
    @SerialName("refresh_token_expiry") val refreshTokenExpiry: Long = 0L,
    @SerialName("country_code") val countryCode: String = "",
    @SerialName("user_id") val userId: String = "",
    @SerialName("phone_number") val phoneNumber: String = "",
    @SerialName("email") val email: String = "",
    @SerialName("is_guest") val isGuest: Boolean = false,
    @SerialName("is_local") val isLocal: Boolean = false,
    @SerialName("block_token_update") val blockTokenUpdate: Boolean = false,
    @SerialName("last_login_mode") val lastLoginMode: String? = null,
)
