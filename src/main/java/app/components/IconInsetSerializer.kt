/*
 * Describes four integer insets (top, bottom, left, right), each defaulting to zero, as a
 * kotlinx-serializable value under a fixed serial name.
 */
package app.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.common.components.IconInset")
data class IconInset(
    @SerialName("top") val top: Int = 0,
    @SerialName("bottom") val bottom: Int = 0,
    @SerialName("left") val left: Int = 0,
    @SerialName("right") val right: Int = 0,
)
