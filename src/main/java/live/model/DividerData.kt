/*
 * Holds a divider's color, thickness and width percent, each with a default.
 */
package live.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class DividerData(
    val color: String = "#E8E8E8",
    val thickness: Int = 1,
    @SerialName("width_percent") val widthPercent: Int = 100
)
