/*
 * Serializable model whose six properties all have defaults, so every key may be absent; sticky
 * defaults to true, the rest to null, and three keys use snake_case names through SerialName.
 */
package app.ralmeto.model

import app.components.ColorComponent
import app.components.InsetsComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeNavBarPayload(
    @SerialName("left_button") val leftButton: HomeNavButton? = null,
    @SerialName("right_button") val rightButton: HomeNavButton? = null,
    val title: TitleComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val sticky: Boolean = true,
    val inset: InsetsComponent? = null,
) {
    companion object
}
