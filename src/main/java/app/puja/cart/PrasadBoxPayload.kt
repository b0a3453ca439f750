package app.puja.cart

import app.components2.BorderComponent
import app.components2.BorderComponentSerializer
import app.components2.ColorComponent
import app.components2.ColorComponentSerializer
import app.components2.Inset
import app.components2.InsetsComponentSerializer
import app.components2.MediaComponent
import app.components2.MediaComponentSerializer
import app.components2.TagComponent
import app.components2.TagComponentSerializer
import app.components2.TitleComponent
import app.components2.TitleComponentSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default except selected, which defaults to true, so a
 * payload that omits it decodes as selected.
 */
@Serializable
data class PrasadBoxPayload(
    @Serializable(with = InsetsComponentSerializer::class)
    val inset: Inset? = null,
    val selected: Boolean = true,
    @Serializable(with = TitleComponentSerializer::class)
    val title: TitleComponent? = null,
    @Serializable(with = TitleComponentSerializer::class)
    val subtitle: TitleComponent? = null,
    @Serializable(with = MediaComponentSerializer::class)
    val image: MediaComponent? = null,
    @Serializable(with = TagComponentSerializer::class)
    val tag: TagComponent? = null,
    @SerialName("sub_text")
    @Serializable(with = TitleComponentSerializer::class)
    val subText: TitleComponent? = null,
    @SerialName("bg_color")
    @Serializable(with = ColorComponentSerializer::class)
    val bgColor: ColorComponent? = null,
    @Serializable(with = BorderComponentSerializer::class)
    val border: BorderComponent? = null,
)
