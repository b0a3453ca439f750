/*
 * Serializable holder of a type string, an optional icon and an optional foreground color; each
 * property has a default, so any key may be absent from input.
 */
package puja.payload

import app.components2.ColorComponent
import app.components2.IconComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NavButtonPayload(
    @SerialName("type")
    val type: String = "",
    @SerialName("icon")
    val icon: IconComponent? = null,
    @SerialName("fg_color")
    val fgColor: ColorComponent? = null,
)
