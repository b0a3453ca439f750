/*
 * Serializable model defaulting to empty items, 2 columns and spacing 12; InsetsComponent here
 * aliases app.components2.Inset.
 */
package app.ralmeto.model

import app.components2.Inset as InsetsComponent
import kotlinx.serialization.Serializable

@Serializable
data class LuckyInfoCardsPayload(
    val items: List<LuckyInfoCardItem> = emptyList(),
    val columns: Int = 2,
    val spacing: Int = 12,
    val inset: InsetsComponent? = null,
) {
    companion object
}
