/*
 * Serializable stroke holding an optional color, radius and width, each null by default.
 */
package puja.model

import kotlinx.serialization.Serializable

@Serializable
data class SuggestedStroke(
    val color: SuggestedColor? = null,
    val radius: Float? = null,
    val width: Float? = null
)
