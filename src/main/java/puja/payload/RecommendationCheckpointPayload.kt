/*
 * Serializable holder for one string, empty when the input omits it.
 */
package puja.payload

import kotlinx.serialization.Serializable

@Serializable
data class RecommendationCheckpointPayload(
    val text : String = ""
){
    companion object
}
