/*
 * Wraps one suggested puja entry as an optional type string, a SuggestedPujaItemPayload, and raw
 * JSON metadata under "meta_data"; all three are null by default.
 */
package puja.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class SuggestedPujaItem(
    val type: String? = null,
    val payload: SuggestedPujaItemPayload? = null,
    @SerialName("meta_data") val metaData: JsonObject? = null,
) {
    companion object
}
