/*
 * Serializable chip styling with optional text, background color and border color; every field
 * defaults to null, so any of them may be absent from the input.
 */
package paywall.model

import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChipState(
    val text: TextComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponentV0? = null,
    @SerialName("border_color") val borderColor: ColorComponentV0? = null
) {
    override fun toString(): String =
        "MembershipCardFooterV0(text=$text, bgColor=$bgColor, borderColor=$borderColor)"
}
