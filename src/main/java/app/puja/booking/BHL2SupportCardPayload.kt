/*
 * Carries the serialized content of a support card: spacing, background colour, title, call
 * details and up to two buttons. Every property is nullable with a null default, so any key may be
 * absent, and bg_color, button_1 and button_2 are the wire names of the camel-case properties.
 */
package app.puja.booking

import app.components2.ButtonComponent
import app.components2.ColorComponent
import app.components2.Inset
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BHL2SupportCardPayload(
    val inset: Inset? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val title: TitleComponent? = null,
    val call: BHL2SupportCall? = null,
    @SerialName("button_1") val button1: ButtonComponent? = null,
    @SerialName("button_2") val button2: ButtonComponent? = null
)
