/*
 * Serializable color spec: an optional type, a list of color strings, alpha defaulting to 1.0 and
 * an optional angle.
 */
package puja.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class SuggestedColor(
    val type: String? = null,
    val color: List<String> = emptyList(),
    val alpha: Float = 1.0f,
    val angle: Float? = null
) {
    companion object {
        // Lazily created serializers for the list property, indexed by element position
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null,
            null
        )
    }
}
