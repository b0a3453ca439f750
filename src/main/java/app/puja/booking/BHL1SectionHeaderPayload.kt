/*
 * Carries a section header's optional inset, title, header component and highlight color; every
 * field defaults to null, and two use snake_case keys when serialized.
 */
package app.puja.booking

import app.components2.ColorComponent
import app.components2.Inset
import app.components2.SectionHeaderComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class BHL1SectionHeaderPayload(
    val inset: Inset? = null,
    val title: TitleComponent? = null,
    @SerialName("section_header") val sectionHeader: SectionHeaderComponent? = null,
    @SerialName("highlight_color") val highlightColor: ColorComponent? = null,
)
