package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding and encoding go through BorderComponentSerializer, so its element names and defaults
 * must match these properties.
 */
@Serializable
data class BorderComponent(
    val edges: List<String> = emptyList(),
    val color: ColorComponent? = null,
    @SerialName("sel_color")
    val selColor: ColorComponent? = null,
    val radius: Int = 0,
    val width: Int = 1,
)
