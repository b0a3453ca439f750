/*
 * Holds a plan tag's title, background color, border and corner radius, which defaults to 0 when
 * absent.
 */
package paywall.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation2.TextComponent

@Serializable
data class PlanTagV0(
    val title: TextComponent? = null,
    @SerialName("bg_color") val bgColor: String? = null,
    val border: Border? = null,
    @SerialName("corner_radius") val cornerRadius: Int = 0,
)
