package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON-configurable visual theme for the SKU selection indicator shown on
 * product cards: size, colors, corner radius, inset, border width and icon size.
 */
@Serializable
data class SkuSelectionIndicatorTheme(
    /** Edge length of the indicator box, in dp. */
    @SerialName("size_dp") val sizeDp: Float = 24f,
    /** Background color when selected. */
    @SerialName("selected_background_color") val selectedBackgroundColor: String? = null,
    /** Checkmark tint when selected. */
    @SerialName("selected_icon_color") val selectedIconColor: String? = null,
    /** Border color when not selected. */
    @SerialName("unselected_border_color") val unselectedBorderColor: String? = null,
    /** Border color when selected. */
    @SerialName("selected_border_color") val selectedBorderColor: String? = null,
    /** Background color when not selected. */
    @SerialName("unselected_background_color") val unselectedBackgroundColor: String? = null,
    /** Corner radius of the box, in dp. */
    @SerialName("corner_radius_dp") val cornerRadiusDp: Float = 4f,
    /** Inset of the checkmark inside the box, in dp. */
    @SerialName("inset_dp") val insetDp: Float = 6f,
    /** Border stroke width, in dp. */
    @SerialName("border_width_dp") val borderWidthDp: Float = 1.5f,
    /** Checkmark icon size as a fraction of [sizeDp]. */
    @SerialName("icon_size_ratio") val iconSizeRatio: Float = 0.66f,
)
