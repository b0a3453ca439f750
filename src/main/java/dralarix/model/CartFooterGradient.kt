/*
 * Serializable gradient description: a type string and a list of CartFooterColor values, both with
 * defaults so either may be absent from input.
 */
package dralarix.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CartFooterGradient(
    val type: String = "",
    val color: List<CartFooterColor> = emptyList(),
) {
    companion object {
        // element serializers by field index, built lazily
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CartFooterColor.serializer()) },
        )
    }
}
