/*
 * Serializable tool settings mapping snake_case JSON keys, every field optional with null as
 * default.
 */
package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToolProperty(
    @SerialName("animated_attachment") val animatedAttachment: Media? = null,
    @SerialName("total_duration") val totalDurationMs: Long? = null,
    val states: Map<String, String>? = null,
    val density: String? = null,
    @SerialName("dimension") val dimensions: String? = null
)
