/*
 * Serializable prompt with an optional id and text, both null by default.
 */
package app.reels

import kotlinx.serialization.Serializable

@Serializable
data class ReelPrompt(
    val id: String? = null,
    val text: String? = null
)
