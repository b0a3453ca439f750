package paywall.model

import kotlinx.serialization.Serializable

/**
 * JSON-configurable visual theme for the SKU selection indicator shown on
 * product cards: size, colors, corner radius, inset, border width and icon size.
 */
@Serializable
data class SkuSelectionIndicatorTheme(
    /** Edge length of the indicator box, in dp. */
    val sizeDp: Float = 24f,
    /** Background color when selected. */
    val selectedBackgroundColor: String? = null,
    /** Checkmark tint when selected. */
    val selectedIconColor: String? = null,
    /** Border color when not selected. */
    val unselectedBorderColor: String? = null,
    /** Border color when selected. */
    val selectedBorderColor: String? = null,
    /** Background color when not selected. */
    val unselectedBackgroundColor: String? = null,
    /** Corner radius of the box, in dp. */
    val cornerRadiusDp: Float = 4f,
    /** Inset of the checkmark inside the box, in dp. */
    val insetDp: Float = 6f,
    /** Border stroke width, in dp. */
    val borderWidthDp: Float = 1.5f,
    /** Checkmark icon size as a fraction of [sizeDp]. */
    val iconSizeRatio: Float = 0.66f,
)
