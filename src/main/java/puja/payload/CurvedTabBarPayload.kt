/*
 * Describes a curved tab bar as serializable data. It holds a list of items, where individual
 * entries may be null, plus optional background, selected and unselected colors, a divider and an
 * inset.
 */
package puja.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.components2.ColorComponent
import app.components2.DividerComponent
import app.components2.Inset
import app.ralmeto.model.CurvedTabItem as CurvedTabBarItemPayload

@Serializable
data class CurvedTabBarPayload(
    val items: List<CurvedTabBarItemPayload?> = emptyList<CurvedTabBarItemPayload>(),
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("sel_color") val selColor: ColorComponent? = null,
    @SerialName("unsel_color") val unselColor: ColorComponent? = null,
    val divider: DividerComponent? = null,
    val inset: Inset? = null
)
