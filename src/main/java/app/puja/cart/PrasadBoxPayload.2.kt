package app.puja.cart

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.Inset
import app.components2.MediaComponent
import app.components2.TagComponent
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a JSON object missing any key still decodes; selected starts true
 * when the key is absent, while the other fields start null.
 */
@Serializable
data class PrasadBoxPayload(
    val inset: Inset? = null,
    val selected: Boolean = true,
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val image: MediaComponent? = null,
    val tag: TagComponent? = null,
    @SerialName("sub_text")
    val subText: TitleComponent? = null,
    @SerialName("bg_color")
    val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
)
