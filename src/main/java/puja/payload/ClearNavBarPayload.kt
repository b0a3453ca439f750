/*
 * Holds the optional left and right nav buttons, background color and inset of a nav bar; every
 * JSON key may be absent, leaving its property null.
 */
package puja.payload

import app.components2.ColorComponent
import app.components2.Inset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClearNavBarPayload(
    @SerialName("left_button")
    val leftButton: NavButtonPayload? = null,
    @SerialName("right_button")
    val rightButton: NavButtonPayload? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    @SerialName("inset")
    val inset: Inset? = null,
)
