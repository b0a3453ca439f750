/*
 * Describes a carousel nav button: an optional icon, bg_color, border and size, each null when
 * absent from input.
 */
package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CarouselNavButtonPayload(
    val icon: IconComponent? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val size: Int? = null,
)
