@file:Suppress("INVISIBLE_REFERENCE")
package app.flow10

import serialization.Serializer
import serialization.WithSerializer
import kotlinx.serialization.internal.ArrayListSerializer

@WithSerializer(GodOrderRequestSerializer::class)
data class GodOrderRequest(
    val gods: List<Any>
) {
    /**
     * PUBLICATION may run the initializer more than once under contention, but every thread sees
     * the same first published serializer.
     */
    companion object {
        // Built on first use and shared with GodOrderRequestSerializer
        @JvmField
        val propertySerializers: Array<Lazy<Serializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ArrayListSerializer(MandirQueryObjectSerializer) }
        )
    }
}
