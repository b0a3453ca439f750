/*
 * Serializable border settings: edge names, normal and sel_color colors, corner radius defaulting
 * to 0, width to 1.
 */
package app.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BorderComponent(
    val edges: List<String> = listOf(),
    val color: ColorComponent? = null,
    @SerialName("sel_color")
    val selColor: ColorComponent? = null,
    val radius: Int = 0,
    val width: Int = 1
)
