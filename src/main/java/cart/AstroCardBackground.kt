package cart

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

import app.ui6.InitializerSupplier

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
            arrayOf(null, null, v70.n_2.a(v70.o_2.PUBLICATION, InitializerSupplier(22)))
    }
}
