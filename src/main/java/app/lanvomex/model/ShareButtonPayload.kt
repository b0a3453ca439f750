/*
 * Serializable share button: optional title and CTA plus bg_color and border_color colors, each
 * defaulting to null so any key may be absent.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.CtaComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShareButtonPayload(
    val title: TitleComponent? = null,
    val cta: CtaComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("border_color") val borderColor: ColorComponent? = null
) {
    companion object
}
