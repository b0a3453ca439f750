package cart

import app.ui6.InitializerSupplier

@u90.h
data class AstroCardBackground(
    val imageUrl: String? = null,
    val imageFit: String = "cover",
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
