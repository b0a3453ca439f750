/*
 * Serializable settings for adaptive media. Every field has a default, so input that leaves out a
 * key still decodes, using the values in the companion object. The transformer reads a fresh copy
 * through its config provider on each request and passes it to ImageUrlTiers.resolve.
 */
package app.talbevik

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the given string rather than this class's own qualified name.
 */
@Serializable
@SerialName("com.fennevia.common.media.AdaptiveMediaConfig")
data class AdaptiveMediaConfig(
    @SerialName("image_enabled")
    val imageEnabled: Boolean = true,
    @SerialName("gif_enabled")
    val gifEnabled: Boolean = true,
    @SerialName("hosts")
    val hosts: List<String> = defaultHosts,
    @SerialName("width_buckets")
    val widthBuckets: List<Int> = defaultWidthBuckets,
    @SerialName("dpr_caps")
    val dprCaps: Map<String, Float> = defaultDprCaps,
    @SerialName("tier_version")
    val tierVersion: String = "v1",
) {
    companion object {
        private val defaultHosts = listOf("cdn.example", "sandbox-cdn.example")
        private val defaultWidthBuckets = listOf(120, 240, 480, 640, 720, 1080, 1440)
        /**
         * Keyed by tier strings tier_1 through tier_5.
         */
        private val defaultDprCaps = mapOf(
            "tier_1" to 2.5f,
            "tier_2" to 2.5f,
            "tier_3" to 2.0f,
            "tier_4" to 1.5f,
            "tier_5" to 1.5f,
        )
    }
}
