/*
 * Serializable section with an optional header, border and inset around a list of FaqItemPayload
 * entries, plus a per-index table that lazily builds a serializer for that list.
 */
package puja.payload

import kotlinx.serialization.SerialName
import app.components2.BorderComponent
import app.components2.Inset
import app.components2.SectionHeaderComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Every property has a default, so input that lacks any of these keys still decodes.
 */
@Serializable
data class FaqPujaPayload(
    @SerialName("section_header") val sectionHeader: SectionHeaderComponent? = null,
    val items: List<FaqItemPayload> = listOf(),
    val border: BorderComponent? = null,
    val inset: Inset? = null
){
    /**
     * Entry 1 lines up with items; PUBLICATION may build the list serializer more than once under
     * contention but keeps only one result.
     */
    companion object {
        // Serializers per element index, only for elements that need a built one
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FaqItemPayload.serializer()) },
            null,
            null
        )
    }
}
