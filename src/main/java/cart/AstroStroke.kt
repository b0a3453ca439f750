package cart

import kotlinx.serialization.Serializable

import app.ui6.InitializerSupplier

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
            arrayOf(v70.n_2.a(v70.o_2.PUBLICATION, InitializerSupplier(25)), null, null)
    }
}
