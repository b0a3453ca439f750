/*
 * Holds a reel's call-to-action data; every property is nullable and defaults to null, so any key
 * may be absent when decoded.
 */
package app.reels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReelCta(
    @SerialName("text") val text: String? = null,

    @SerialName("deeplink") val deeplink: String? = null,

    @SerialName("link_type") val linkType: String? = null,

    @SerialName("service_type") val serviceType: String? = null,

    @SerialName("social_proof") val socialProof: ReelSocialProof? = null
)
