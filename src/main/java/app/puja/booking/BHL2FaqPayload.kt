/*
 * Groups an inset, background color, border, nested section header and item list, each optional;
 * the list defaults to empty, never null.
 */
package app.puja.booking

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.Inset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.puja.booking.BHL2FaqItem as BHL1AccordionPayload

@Serializable
data class BHL2FaqPayload(
    val inset: Inset? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("section_header") val sectionHeader: BHL1SectionHeaderPayload? = null,
    @SerialName("items") val item: List<BHL1AccordionPayload> = emptyList(),
    val border: BorderComponent? = null,
)
