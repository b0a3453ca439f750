/*
 * Serializable price tag styling with an optional title, background colour, border and icon. Its
 * height falls back to 28 when the input omits it.
 */
package app.puja.booking

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.IconComponent
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PriceTagPayload(
    val title: TitleComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val icon: IconComponent? = null,
    val height: Int = 28,
)
