package cart

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class AstroCardBackground(
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("image_fit") val imageFit: String = "cover",
    val colors: List<String> = emptyList(),
) {
    /**
     * Only index 2, the color list, needs a lazily created serializer; the two string fields use
     * built-in ones.
     */
    companion object {
        // Lazily created serializers of the fields, by field index; null where none is needed.
        @JvmField
        val serializers: Array<Lazy<*>?> =
            arrayOf(null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) })
    }
}
