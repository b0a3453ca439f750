package puja.payload

import app.components2.Inset
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * items holds elements of any type, each resolved through the contextual serializer module at run
 * time.
 */
@Serializable
data class PujaProcessFooterPayload(
    val items: List<@Contextual Any?> = emptyList(),
    val inset: Inset? = null
) {
    /**
     * Slot 0 lazily holds the serializer for items; null slots need no lazy serializer.
     */
    companion object {
        @JvmField
        val LazySerializers = arrayOf<Lazy<KSerializer<*>>?>(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ContextualSerializer(Any::class).nullable) },
            null // Inset?
        )
    }
}
