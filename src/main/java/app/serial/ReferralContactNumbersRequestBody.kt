/*
 * Request body with a list of contact number strings under contact_numbers, empty by default. The
 * companion lazily builds the list serializer, and the serializer object reads it at index 0.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ReferralContactNumbersRequestBodySerializer::class)
data class ReferralContactNumbersRequestBody(
    @SerialName("contact_numbers") val contactNumbers: List<String> = emptyList()
) {
    companion object {
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) })
    }
}
