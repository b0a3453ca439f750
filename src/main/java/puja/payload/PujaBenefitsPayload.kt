/*
 * Serializable benefits section with an optional header, border and inset and an item list that
 * defaults to empty; with no @SerialName, JSON keys match the property names.
 */
package puja.payload

import puja.payload.BenefitItemPayload as PujaBenefitItemPayload
import app.components2.BorderComponent
import app.components2.Inset
import app.components2.SectionHeaderComponent
import kotlinx.serialization.Serializable

@Serializable
public data class PujaBenefitsPayload(
    val sectionHeader: SectionHeaderComponent? = null,
    val items: List<PujaBenefitItemPayload> = emptyList(),
    val border: BorderComponent? = null,
    val inset: Inset? = null
)
