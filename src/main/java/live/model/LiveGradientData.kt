/*
 * Describes a gradient as colour strings, float stops, a height and a direction name, each with a
 * default. The companion keeps list serializers indexed by property position.
 */
package live.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class LiveGradientData(
    val colors: List<String> = emptyList(),
    val stops: List<Float> = emptyList(),
    val height: Int = 128,
    val direction: String = "top_to_bottom",
) {
    /**
     * Index i matches the i-th constructor property, so colors is slot 0 and stops is slot 1.
     */
    companion object {
        // Serializers for the list fields, built on first use; null where none is needed
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Float.serializer()) },
            null,
            null,
        )
    }
}
