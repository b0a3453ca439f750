/*
 * Holds a temple carousel section: an optional header under the section_header key, items
 * defaulting to empty, and an optional inset.
 */
package puja.payload

import app.components2.Inset
import app.components2.SectionHeaderComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class L2TempleCarouselPayload(
    @SerialName("section_header") val sectionHeader: SectionHeaderComponent? = null,
    val items: List<TempleCarouselItemPayload> = emptyList(),
    val inset: Inset? = null
)
