/*
 * Inner media payload holding one url string, empty by default.
 */
package puja.payload

import kotlinx.serialization.Serializable

@Serializable
data class ReviewMediaInnerPayload(
    val url: String = "",
) {
    companion object
}
