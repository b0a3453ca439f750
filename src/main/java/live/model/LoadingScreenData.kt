/*
 * Loading-screen content: a bg_color string defaulting to #4E4A42, plus optional title and
 * subtitle texts.
 */
package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class LoadingScreenData(
    @SerialName("bg_color") val bgColor: String = "#4E4A42",
    val title: TextComponent? = null,
    val subtitle: TextComponent? = null
)
