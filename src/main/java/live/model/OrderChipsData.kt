/*
 * Carries the colours, corner radius and item labels for order chips, with every field defaulted.
 * selectedBorderColor is the only nullable field and stays null when absent, while cornerRadius
 * falls back to 20.
 */
package live.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderChipsData(
    @SerialName("selected_bg_color") val selectedBgColor: String = "#EA580C",
    @SerialName("selected_border_color") val selectedBorderColor: String? = null,
    @SerialName("selected_text_color") val selectedTextColor: String = "#FFFFFF",
    @SerialName("unselected_bg_color") val unselectedBgColor: String = "#FFFFFF",
    @SerialName("unselected_border_color") val unselectedBorderColor: String = "#EA580C",
    @SerialName("unselected_text_color") val unselectedTextColor: String = "#EA580C",
    @SerialName("corner_radius") val cornerRadius: Int = 20,
    val items: List<String> = emptyList(),
)
