/*
 * Serializable chip entry with a required id, an optional label and an is_selected flag that
 * defaults to false.
 */
package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class OrderChipItemData(
    val id: String,
    val label: TextComponent? = null,
    @SerialName("is_selected") val isSelected: Boolean = false
) {
    companion object
}
