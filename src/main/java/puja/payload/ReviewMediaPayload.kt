/*
 * Holds review media whose type defaults to image and whose payload defaults to null.
 */
package puja.payload

import kotlinx.serialization.Serializable

@Serializable
data class ReviewMediaPayload(
    val type: String = "image",
    val payload: ReviewMediaInnerPayload? = null
)
