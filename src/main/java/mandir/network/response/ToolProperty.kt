package mandir.network.response

import kotlinx.serialization.Serializable

/**
 * Every field is optional so partial payloads still decode.
 */
@Serializable
data class ToolProperty(
    val animatedAttachment: Media? = null,
    val totalDurationMs: Long? = null,
    val states: Map<String, String>? = null,
    val density: String? = null,
    val dimensions: String? = null
)
