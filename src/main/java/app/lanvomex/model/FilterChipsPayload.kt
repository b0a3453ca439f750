/*
 * Serializable filter-chip payload; missing items default to an empty list and a missing
 * selection_mode to "single".
 */
package app.lanvomex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterChipsPayload(
    val items: List<FilterChipItem> = emptyList(),
    @SerialName("selection_mode") val selectionMode: String = "single"
)
