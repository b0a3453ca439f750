package app.lanvomex.model

import app.components.ColorComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Header payload with title, subtitle, optional share button and colors.
 */
@Serializable
data class DetailHeaderPayload(
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    @SerialName("share_button") val shareButton: ShareButtonPayload? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("icon_color") val iconColor: ColorComponent? = null,
)
