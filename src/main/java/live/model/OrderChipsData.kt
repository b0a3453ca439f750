package live.model

import kotlinx.serialization.Serializable

/**
 * Colors are hex strings, with selected and unselected pairs given defaults; only
 * selectedBorderColor may be null.
 */
@Serializable
data class OrderChipsData(
    val selectedBgColor: String = "#EA580C",
    val selectedBorderColor: String? = null,
    val selectedTextColor: String = "#FFFFFF",
    val unselectedBgColor: String = "#FFFFFF",
    val unselectedBorderColor: String = "#EA580C",
    val unselectedTextColor: String = "#EA580C",
    val cornerRadius: Int = 20,
    val items: List<String> = emptyList(),
)
