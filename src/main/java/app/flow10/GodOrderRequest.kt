/*
 * Holds the list of strings sent as gods under a fixed serial name. The companion keeps a lazily
 * built list-of-strings serializer that GodOrderRequestSerializer reuses in both directions.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.flow10

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
@SerialName("com.fennevia.features.mandir.network.GodOrderRequest")
data class GodOrderRequest(
    val gods: List<String>
) {
    companion object {
        // Built on first use and shared with GodOrderRequestSerializer
        @JvmField
        val propertySerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        )
    }
}
