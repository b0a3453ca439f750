/*
 * Gradient theme decoded from JSON. Absent keys fall back to an empty type string and an empty
 * colour list.
 */
package app.reels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReelGradientTheme(
    @SerialName("gradient_type")
    val gradientType: String = "",
    @SerialName("colors")
    val colors: List<String> = emptyList(),
)
