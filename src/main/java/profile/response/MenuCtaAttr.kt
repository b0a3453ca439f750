/*
 * Serializable holder for an optional deeplink and key, both defaulting to null.
 */
package profile.response

import kotlinx.serialization.Serializable

@Serializable
data class MenuCtaAttr(
    val deeplink: String? = null,
    val key: String? = null,
)
