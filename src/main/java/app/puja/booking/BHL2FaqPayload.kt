package app.puja.booking

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.Inset
import kotlinx.serialization.Serializable
import app.puja.booking.BHL2FaqItem as BHL1AccordionPayload

/**
 * Every field has a default, so a payload missing any key still decodes; item falls back to an
 * empty list.
 */
@Serializable
data class BHL2FaqPayload(
    val inset: Inset? = null,
    val bgColor: ColorComponent? = null,
    val sectionHeader: BHL1SectionHeaderPayload? = null,
    val item: List<BHL1AccordionPayload> = emptyList(),
    val border: BorderComponent? = null,
)
