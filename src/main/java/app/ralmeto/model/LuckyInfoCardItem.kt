/*
 * Describes one card entry made of five optional parts: two titles, two colors and a border. Each
 * absent key decodes to null, and two of the keys use snake_case wire names.
 */
package app.ralmeto.model

import app.components.BorderComponent
import app.components.ColorComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class LuckyInfoCardItem(
    val title: TitleComponent? = null,
    val value: TitleComponent? = null,
    @SerialName("color_preview") val colorPreview: ColorComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null
) {
    companion object
}
