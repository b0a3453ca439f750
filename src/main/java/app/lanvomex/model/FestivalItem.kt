/*
 * Serializable data for one festival entry: title, subtitle, foreground and background images, a
 * call-to-action, and a tag with its own background colour. Every field defaults to null, and
 * image_bg and tag_bg_color map to snake_case keys.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.CtaComponent
import app.components.MediaComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//region Festival Details

@Serializable
data class FestivalItem(
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val image: MediaComponent? = null,
    @SerialName("image_bg") val imageBg: MediaComponent? = null,
    val cta: CtaComponent? = null,
    val tag: TitleComponent? = null,
    @SerialName("tag_bg_color") val tagBgColor: ColorComponent? = null
) {
    companion object
}
