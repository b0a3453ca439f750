/*
 * Request body carrying a country code and a phone number, both required when decoded.
 */
package auth.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class GenerateOtpRequest(
    @SerialName("country_code") val countryCode: String,
    @SerialName("phone_number") val phoneNumber: String
) {
    /**
     * Builds a request with the fixed country code string shown and the given phone number.
     */
    public constructor(phoneNumber: String): this(countryCode = "91", phoneNumber = phoneNumber)

    // Used by the serializer; each bit of seen marks a field present in the input
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, countryCode: String?, phoneNumber: String?) : this(
        countryCode = kotlin.run {
            // Mask 3 covers both fields. For example, seen = 1 (country_code only) gives 1 and 3 =
            // 1 ≠ 3 and throws, so phoneNumber below needs no check of its own.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, serializer().descriptor)
            }
            countryCode as String
        },
        phoneNumber = phoneNumber as String
    )

    public companion object;
}
