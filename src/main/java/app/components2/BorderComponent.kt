package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Element names and defaults match BorderComponentSerializer, the decompiled copy of what the
 * serialization plugin writes for this class.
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
