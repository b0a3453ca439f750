package teltaza.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Uses the custom TeltazaCtaBarSerializer, which depends on lazySerializers below.
 */
@Serializable(with = TeltazaCtaBarSerializer::class)
data class TeltazaCtaBar(
    val items: List<TeltazaAddressFormItem>,
    val serviceFfType: String? = null,
) {
    /**
     * Slot indices match descriptor element indices.
     */
    companion object {
        // Per-field serializers, created on first use; null where the field uses a built-in one.
        val lazySerializers: Array<Lazy<KSerializer<List<TeltazaAddressFormItem>>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TeltazaAddressFormItem.serializer()) },
            null,
        )
    }
}
