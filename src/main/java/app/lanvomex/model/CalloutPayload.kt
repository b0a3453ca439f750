/*
 * Serializable callout block data: optional title, body text, border colour and background colour.
 * It reads border_color and bg_color from snake_case keys, and any missing key stays null.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//region Callout

@Serializable
data class CalloutPayload(
    val title: TitleComponent? = null,
    val text: TitleComponent? = null,
    @SerialName("border_color") val borderColor: ColorComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null
) {
    companion object
}
