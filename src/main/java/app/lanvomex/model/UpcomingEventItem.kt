/*
 * Holds one upcoming event row: a date string, several optional TitleComponent parts, an image, a
 * call to action, a badge color and tags. Every field has a default, so any key may be missing,
 * and only badgeColor uses a snake_case key.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.CtaComponent
import app.components.MediaComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpcomingEventItem(
    val date: String = "",
    val weekday: TitleComponent? = null,
    val day: TitleComponent? = null,
    val month: TitleComponent? = null,
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val image: MediaComponent? = null,
    val cta: CtaComponent? = null,
    @SerialName("badge_color")

    val badgeColor: ColorComponent? = null,
    val tags: List<String> = emptyList(),
)
