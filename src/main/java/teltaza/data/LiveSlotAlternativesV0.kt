/*
 * Holds an optional title and a list of alternatives, which is empty when the data key is absent.
 */
package teltaza.data

import app.navigation2.TextComponent
import app.widgets.StoreCardWidget as AlternativeItem
import kotlinx.serialization.Serializable

@Serializable
data class LiveSlotAlternativesV0(
    val title: TextComponent? = null,
    val data: List<AlternativeItem> = emptyList()
)
