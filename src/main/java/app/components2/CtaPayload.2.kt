package app.components2

import kotlinx.serialization.Serializable

/**
 * Every field is optional; body defaults to an empty map.
 */
@Serializable
data class CtaPayload(
    val id: String? = null,
    val url: String? = null,
    val method: String? = null,
    val body: Map<String, String> = emptyMap(),
    val section: String? = null
)
