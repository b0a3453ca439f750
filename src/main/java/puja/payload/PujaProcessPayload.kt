/*
 * Describes a puja process section: an optional header, border, footer and inset around a list of
 * included items, which is empty when "items" is absent.
 */
package puja.payload

import app.components2.BorderComponent
import app.components2.Inset
import app.components2.SectionHeaderComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PujaProcessPayload(
    @SerialName("section_header")
    val sectionHeader: SectionHeaderComponent? = null,
    @SerialName("border")
    val border: BorderComponent? = null,
    @SerialName("items")
    val items: List<WhatsIncludedItemPayload> = emptyList(),
    @SerialName("footer")
    val footer: PujaProcessFooterPayload? = null,
    @SerialName("inset")
    val inset: Inset? = null,
)
