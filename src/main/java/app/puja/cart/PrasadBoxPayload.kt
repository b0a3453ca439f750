/*
 * Describes a selectable box of content as serialized data, with its three text fields decoded
 * through TitleComponentSerializer and the "sub_text" and "bg_color" keys mapped to camel-case
 * properties.
 */
package app.puja.cart

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.Inset
import app.components2.MediaComponent
import app.components2.TagComponent
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field but selected is nullable and defaults to null; selected defaults to true, so a
 * payload that omits it decodes with the box selected.
 */
@Serializable
data class PrasadBoxPayload(
    val inset: Inset? = null,
    val selected: Boolean = true,
    @Serializable(with = TitleComponentSerializer::class)
    val title: TitleComponent? = null,
    @Serializable(with = TitleComponentSerializer::class)
    val subtitle: TitleComponent? = null,
    val image: MediaComponent? = null,
    val tag: TagComponent? = null,
    @SerialName("sub_text")
    @Serializable(with = TitleComponentSerializer::class)
    val subText: TitleComponent? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
)
