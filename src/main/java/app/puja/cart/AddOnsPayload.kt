/*
 * Holds a serializable add-ons block: an optional inset and section header, plus items whose
 * serializer is looked up contextually at runtime, empty by default.
 */
package app.puja.cart

import app.components2.Inset
import puja.payload.SectionHeaderPayload
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddOnsPayload(
    val inset: Inset? = null,
    @SerialName("section_header") val sectionHeader: SectionHeaderPayload? = null,
    val items: List<@Contextual Any> = emptyList(),
)
