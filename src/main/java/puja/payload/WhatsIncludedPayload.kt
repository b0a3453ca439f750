/*
 * Serializable section model; only the header maps to a snake_case key, "section_header", while
 * items, footer, border and inset use their property names, and every field has a default.
 */
package puja.payload

import kotlinx.serialization.SerialName
import puja.payload.WhatsIncludedItemPayload as BulletTextItemPayload
import app.components2.BorderComponent
import app.components2.Inset
import app.components2.SectionHeaderComponent
import kotlinx.serialization.Serializable

@Serializable
public data class WhatsIncludedPayload(
    @SerialName("section_header") val sectionHeader: SectionHeaderComponent? = null,
    val items: List<BulletTextItemPayload> = emptyList(),
    val footer: WhatsIncludedFooterPayload? = null,
    val border: BorderComponent? = null,
    val inset: Inset? = null
)
