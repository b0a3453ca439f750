/*
 * Describes a review section with an optional header, a list of items under the local alias
 * ReviewSectionItem that defaults to empty, and read-all and read-less texts, with snake-case keys
 * set by @SerialName.
 */
package puja.payload

import kotlinx.serialization.SerialName
import puja.payload.ReviewItemPayload as ReviewSectionItem
import app.components2.Inset
import app.components2.SectionHeaderComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class ReviewPayload(
    @SerialName("section_header") val sectionHeader: SectionHeaderComponent? = null,
    val items: List<ReviewSectionItem> = emptyList(),
    @SerialName("all_read_text") val allReadText: TitleComponent? = null,
    @SerialName("read_less_text") val readLessText: TitleComponent? = null,
    val inset: Inset? = null
) {
    companion object
}
