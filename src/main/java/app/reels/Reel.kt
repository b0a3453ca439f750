/*
 * Holds one reel as decoded from JSON. Every property is nullable and defaults to null, so an
 * absent key leaves that property null, and SerialName maps the snake_case keys to camelCase
 * names.
 */
package app.reels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Reel(
    @SerialName("reel_id")
    val reelId: String? = null,
    @SerialName("kind")
    val kind: String? = null,
    @SerialName("language")
    val language: String? = null,
    @SerialName("is_live")
    val isLive: Boolean? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("media")
    val media: ReelMedia? = null,
    @SerialName("collection")
    val collection: ReelCollection? = null,
    @SerialName("stats")
    val stats: ReelStats? = null,
    @SerialName("share")
    val share: ReelShare? = null,
    @SerialName("prompts")
    val prompts: List<String>? = null,
    @SerialName("tags")
    val tags: Map<String, String>? = null,
    @SerialName("cta")
    val cta: ReelCta? = null,
) {
    /**
     * True only when kind is exactly "monetisation" and the CTA text is non-blank. A null cta or
     * null text gives false, and so does kind "monetisation" with text "  ".
     */
    val hasMonetisationCta: Boolean
        get() = kind == "monetisation" && !cta?.text.isNullOrBlank()
}
