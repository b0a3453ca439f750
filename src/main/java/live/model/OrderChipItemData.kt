package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.Serializable

/**
 * Only id lacks a constructor default; the serializer fills in an empty string when it is absent.
 */
@Serializable(with = OrderChipItemDataSerializer::class)
data class OrderChipItemData(
    val id: String,
    val label: TextComponent? = null,
    val isSelected: Boolean = false
) {
    companion object
}
