/*
 * Serializable request details for a call to action; every field is optional, and body defaults to
 * an empty map rather than null.
 */
package app.components2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.puja.model.common.CtaPayload")
data class CtaPayload(
    val id: String? = null,
    val url: String? = null,
    val method: String? = null,
    val body: Map<String, String> = emptyMap(),
    val section: String? = null,
)
