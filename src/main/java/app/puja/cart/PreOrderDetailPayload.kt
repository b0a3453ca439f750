/*
 * Describes a pre-order detail card as nine optional UI components, each null by default. Three
 * keys differ from their property names: topRightButton uses the hyphenated top-right-button,
 * subText uses sub_text and bgColor uses bg_color.
 */
package app.puja.cart

import app.components2.BorderComponent
import app.components2.ButtonComponent
import app.components2.ColorComponent
import app.components2.Inset
import app.components2.LabelComponent
import app.components2.TagComponent
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PreOrderDetailPayload(
    val inset: Inset? = null,
    val title: TitleComponent? = null,
    val location: LabelComponent? = null,
    val date: LabelComponent? = null,
    val tag: TagComponent? = null,
    @SerialName("top-right-button") val topRightButton: ButtonComponent? = null,
    @SerialName("sub_text") val subText: TitleComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
)
