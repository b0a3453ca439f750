/*
 * Optional share text and deeplink, both null when absent.
 */
package app.reels

import kotlinx.serialization.Serializable

@Serializable
data class ReelShare(
    val text: String? = null,
    val deeplink: String? = null,
)
