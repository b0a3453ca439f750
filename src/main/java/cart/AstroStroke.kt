package cart

import kotlinx.serialization.Serializable

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Defaults are an empty color list, width 1 and radius 16; a missing field in the input falls back
 * to these values.
 */
@Serializable
data class AstroStroke(
    val colors: List<String> = emptyList(),
    val width: Float = 1f,
    val radius: Int = 16,
) {
    companion object {
        // Lazily created serializers of the fields, by field index; null where none is needed.
        @JvmField
        val serializers: Array<Lazy<*>?> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }, null, null)
    }
}
