/*
 * Describes a benefits list section with an optional header, an untyped item list and an optional
 * inset. The list entries are resolved at runtime through a contextual serializer for Any.
 */
package puja.payload

import app.components2.Inset
import app.components2.SectionHeaderComponent
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable
data class L2BenefitsListPayload(
    @SerialName("section_header") val sectionHeader: SectionHeaderComponent? = null,
    val items: List<@Contextual Any?> = emptyList(),
    val inset: Inset? = null
) {
    companion object {
        /**
         * Slots follow property order. Null slots need no lazily built serializer. The items slot
         * is built on first use and needs a contextual Any serializer in the serializers module.
         */
        @JvmField
        val LazySerializers = arrayOf<Lazy<KSerializer<*>>?>(
            null, // SectionHeaderComponent?
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ContextualSerializer(Any::class).nullable) },
            null // Inset?
        )
    }
}
