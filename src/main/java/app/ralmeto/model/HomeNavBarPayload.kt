package app.ralmeto.model

import app.components.ColorComponent
import app.components.InsetsComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable

/**
 * sticky defaults to true, so an absent key keeps the bar pinned.
 */
@Serializable
data class HomeNavBarPayload(
    val leftButton: HomeNavButton? = null,
    val rightButton: HomeNavButton? = null,
    val title: TitleComponent? = null,
    val bgColor: ColorComponent? = null,
    val sticky: Boolean = true,
    val inset: InsetsComponent? = null,
) {
    companion object
}
