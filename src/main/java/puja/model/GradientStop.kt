/*
 * Holds one gradient stop: a color string that defaults to "" and a float offset that defaults to
 * 0.
 */
package puja.model

import kotlinx.serialization.Serializable

@Serializable
data class GradientStop(
    val color: String = "",
    val offset: Float = 0.0f,
) {
    companion object
}
