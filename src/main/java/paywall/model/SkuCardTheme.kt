package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Colors and sizes of a SKU card; sizes are in dp.
 */
@Serializable
data class SkuCardTheme(
    @SerialName("background_color_default")
    val backgroundColorDefault: String? = null,
    @SerialName("background_color_selected")
    val backgroundColorSelected: String? = null,
    @SerialName("border_color_default")
    val borderColorDefault: String? = null,
    @SerialName("border_color_selected")
    val borderColorSelected: String? = null,
    @SerialName("border_width_dp")
    val borderWidthDp: Float = 1.5f,
    @SerialName("corner_radius_dp")
    val cornerRadiusDp: Float = 12.0f,
    @SerialName("padding_dp")
    val paddingDp: Float = 8.0f,
    @SerialName("content_spacing_dp")
    val contentSpacingDp: Float = 8.0f,
)
