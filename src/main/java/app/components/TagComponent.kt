/*
 * A serializable tag built from an optional title, background color, border, icon and height, with
 * the background read from the bg_color key.
 */
package app.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TagComponent(
    val title: TitleComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
    val icon: IconComponent? = null,
    val height: Int? = null,
) {
    companion object
}
