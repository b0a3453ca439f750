package app.lanvomex.model

import app.components.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Single sun/moon information item.
 *
 * @param type The item type identifier.
 * @param label The display label for this item.
 * @param time The time to display.
 */
@Serializable
data class SunMoonItem(
    val type: String = "",
    val label: TitleComponent? = null,
    val time: TitleComponent? = null,
)
