package app.dashboard

import app.components.ColorComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Story badge with text, an optional icon and an optional background colour.
 */
@Serializable
data class StoryBadgeDto(
    val text: String = "",
    @SerialName("icon_url") val iconUrl: String? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
)
