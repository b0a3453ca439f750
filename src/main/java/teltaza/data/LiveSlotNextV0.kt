/*
 * Holds the next-slot block read by the bottom sheet serializer: five optional components, each
 * null when absent, with the key bg_color mapped to bgColor.
 */
package teltaza.data

import app.components.ColorComponent
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.CtaComponent
import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveSlotNextV0(
    val title: TextComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val icon: BannerItem? = null,
    val text: TextComponent? = null,
    val cta: CtaComponent? = null
)
