/*
 * Serializable stat item with an optional icon URL under the JSON key icon_url, a count kept as
 * text, and an optional call to action.
 */
package app.music.player

import app.components.CtaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.music.player.StatComponent")
data class StatComponent(
    @SerialName("icon_url")
    val iconUrl: String? = null,
    val count: String? = null,
    val cta: CtaComponent? = null
)
