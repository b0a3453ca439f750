/*
 * Holds the header content of a streak task section decoded from JSON: a title, subtitle, media
 * and theme, each null when its key is absent, with mediaIcon reading straight through to media.
 */
package mandir.network.response

import app.components.MediaComponent
import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MandirStreakTaskSection(
    @SerialName("title") val title: TextComponent? = null,
    @SerialName("subtitle") val subtitle: TextComponent? = null,
    @SerialName("media") val media: MediaComponent? = null,
    @SerialName("theme") val theme: MandirStreakTheme? = null
) {
    /** The header's animated media (the task sheet's name for [media]). */
    val mediaIcon: MediaComponent? get() = media

    companion object
}
