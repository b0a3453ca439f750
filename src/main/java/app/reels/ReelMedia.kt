/*
 * A reel's media links, duration and aspect ratio, all optional so ReelMediaSerializer can build
 * it from partial input.
 */
package app.reels

import kotlinx.serialization.Serializable

@Serializable(with = ReelMediaSerializer::class)
data class ReelMedia(
    val url: String? = null,
    val fallbackUrl: String? = null,
    val thumbnailUrl: String? = null,
    val durationMs: Long? = null,
    val aspectRatio: Float? = null,
    // Not read or written by ReelMediaSerializer.
    val hlsUrl: String? = null,
    val hlsChecked: Boolean = false
) {
    companion object {}
}
