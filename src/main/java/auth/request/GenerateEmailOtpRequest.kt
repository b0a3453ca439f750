package auth.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
public data class GenerateEmailOtpRequest(
    @SerialName("email") public val email: String
) {
    // Used by the serializer; each bit of seen marks a field present in the input
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, email: String?) : this(
        email = kotlin.run {
            // Fails with a missing-field error naming "email" when bit 1 is clear.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, serializer().descriptor)
            }
            // Safe once bit 1 is set, since only decodeStringElement assigns it.
            email as String
        }
    )

    public companion object;
}
