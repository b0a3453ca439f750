/*
 * Serializable shadow settings: the offsets dx and dy and the blur default to 0, color is
 * optional, and alpha defaults to 1.
 */
package puja.model

import serialization.*
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedShadow(
    val dx: Float = 0f,
    val dy: Float = 0f,
    val blur: Float = 0f,
    val color: String? = null,
    val alpha: Float = 1f,
) {
    public companion object {
    }
}
