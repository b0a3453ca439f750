/*
 * Models an inclusions section: an optional header, BenefitItemPayload items defaulting to an
 * empty list, an optional note and an optional inset.
 */
package puja.payload

import kotlinx.serialization.SerialName
import app.components2.Inset
import app.components2.SectionHeaderComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class L2PujaInclusionsPayload(
    @SerialName("section_header") val sectionHeader: SectionHeaderComponent? = null,
    val items : List<BenefitItemPayload> = emptyList(),
    val note : L2PujaInclusionNotePayload? = null,
    val inset: Inset? = null,
) {
    companion object {
        /**
         * List serializer for BenefitItemPayload, built on first access. PUBLICATION mode may
         * build it more than once when several threads reach it first, but only one result is
         * kept. It is typed KSerializer<*>, so callers must cast it.
         */
        val SERIALIZER: KSerializer<*> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            ListSerializer(BenefitItemPayload.serializer())
        }
    }
}
