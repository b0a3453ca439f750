package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys and defaults as in CarouselIndicatorPayloadSerializer. With no "type" in input the indicator
 * style is "dots".
 */
@Serializable
data class CarouselIndicatorPayload(
    val type: String = "dots",
    @SerialName("active_color")
    val activeColor: ColorComponent? = null,
    @SerialName("inactive_color")
    val inactiveColor: ColorComponent? = null,
)
