/*
 * Describes a banner as eight optional UI components, each null by default, with bgColor read and
 * written under the bg_color key. BannerInfoPayloadSerializer uses the same eight keys in this
 * order.
 */
package app.puja.cart

import app.components2.ColorComponent
import app.components2.Inset
import app.components2.LabelComponent
import app.components2.TagComponent
import app.components2.TextBoxComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class BannerInfoPayload(
    val inset: Inset? = null,
    val title: TitleComponent? = null,
    val location: LabelComponent? = null,
    val date: LabelComponent? = null,
    val subtitle: TitleComponent? = null,
    val description: TextBoxComponent? = null,
    val tag: TagComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
)
