/*
 * Groups an optional title, subtitle, sub-text, colours and border for a footer call-to-action.
 * Every property defaults to null, so an empty object decodes.
 */
package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartFooterPrimaryCta(
    val title: CartFooterText? = null,
    val subtitle: CartFooterText? = null,
    @SerialName("sub_text") val subText: CartFooterText? = null,
    @SerialName("fg_color") val fgColor: CartFooterColor? = null,
    @SerialName("bg_color") val bgColor: CartFooterGradient? = null,
    val border: CartFooterBorder? = null,
) {
    companion object
}
