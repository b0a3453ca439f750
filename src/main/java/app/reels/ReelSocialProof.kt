package app.reels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Social-proof card of a reel CTA. All fields are independent — either may be null.
 */
@Serializable
data class ReelSocialProof(
    val text: String? = null,
    @SerialName("thumbnail_url") val thumbnailUrl: String? = null,
)
