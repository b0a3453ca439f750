/*
 * Data model for a cart delivery banner; its companion table supplies the list serializer that
 * CartDeliveryBannerSerializer fetches by field index.
 */
package dralarix.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CartDeliveryBanner(
    @SerialName("icon_url") val iconUrl: String? = null,
    val text: String,
    @SerialName("background_gradient") val backgroundGradient: List<CartFooterGradient>,
    @SerialName("border_color") val borderColor: String,
) {
    companion object {
        // element serializers by field index, built lazily
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CartFooterGradient.serializer()) },
            null,
        )
    }
}
