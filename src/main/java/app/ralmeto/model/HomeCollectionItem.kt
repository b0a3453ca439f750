/*
 * Holds the optional parts of one home collection entry. Every property defaults to null, so input
 * with any subset of keys decodes.
 */
package app.ralmeto.model

import app.components.BorderComponent
import app.components.ColorComponent
import app.components.CtaComponent
import app.components.MediaComponent
import app.components.TagComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Only bgImage and bgColor are renamed, and they are read from the keys bg_image and bg_color. The
 * other keys match the property names.
 */
@Serializable
data class HomeCollectionItem(
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val tag: TagComponent? = null,
    val image: MediaComponent? = null,
    @SerialName("bg_image") val bgImage: MediaComponent? = null,
    val cta: CtaComponent? = null,
    val border: BorderComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val orientation: HomeCollectionOrientation? = null
) {
    companion object
}
