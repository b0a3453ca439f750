/*
 * Holds a serializable color description: an optional type, a list of color strings and an alpha
 * defaulting to 1.0, with a companion array caching the list serializer lazily in slot 1.
 */
package app.components

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class ColorComponent(
    val type: String? = null,
    val color: List<String> = emptyList(),
    val alpha: Float = 1.0F
) {
    public companion object {
        public val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls(3)
        init {
            lazySerializers[1] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        }
    }
}
