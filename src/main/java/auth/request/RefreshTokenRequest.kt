package auth.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class RefreshTokenRequest(
    @SerialName("refresh_token") val refreshToken: String
) {
    // Used by the serializer; each bit of seen marks a field present in the input
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, refreshToken: String?) : this(
        refreshToken = kotlin.run {
            // Bit 1 clear means the token was absent and decoding fails here.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, serializer().descriptor)
            }
            // Safe after the check, as only a string decode sets this value.
            refreshToken as String
        }
    )

    public companion object;
}
