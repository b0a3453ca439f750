/*
 * Request body with a list of ReferralContactDetail entries under contact_details, empty by
 * default. The companion lazily builds the list serializer that the serializer object reads at
 * index 0.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ReferralContactRequestBodySerializer::class)
data class ReferralContactRequestBody(
    @SerialName("contact_details") val contactDetails: List<ReferralContactDetail> = emptyList()
) {
    companion object {
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ReferralContactDetailSerializer) })
    }
}
