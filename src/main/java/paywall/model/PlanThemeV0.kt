/*
 * Serializable styling for a plan option that pairs background colors, border colors and border
 * widths for the selected and unselected states with a shared radius and optional height and
 * width; absent keys fall back to null or zero.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanThemeV0(
	@SerialName("selected_bg_color")
	val selectedBgColor: String? = null,
	@SerialName("selected_border_color")
	val selectedBorderColor: String? = null,
	@SerialName("unselected_bg_color")
	val unselectedBgColor: String? = null,
	@SerialName("unselected_border_color")
	val unselectedBorderColor: String? = null,
	@SerialName("border_radius")
	val borderRadius: Int = 0,
	@SerialName("selected_border_width")
	val selectedBorderWidth: Int = 0,
	@SerialName("unselected_border_width")
	val unselectedBorderWidth: Int = 0,
	val height: Int? = null,
	val width: Int? = null
)
