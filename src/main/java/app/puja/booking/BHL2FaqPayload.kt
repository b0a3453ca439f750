package app.puja.booking

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.Inset
import kotlinx.serialization.Serializable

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
