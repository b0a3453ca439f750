package app.lanvomex.model

import app.components.ColorComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Header payload with title, subtitle, optional share button and colors.
 */
@Serializable
data class DetailHeaderPayload(
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val shareButton: ShareButtonPayload? = null,
    val bgColor: ColorComponent? = null,
    val iconColor: ColorComponent? = null,
)
