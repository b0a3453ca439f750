/*
 * A serializable wallpaper card whose JSON keys map to properties through SerialName. Every field
 * is nullable and defaults to null, so a missing key decodes to null instead of failing.
 */
package app.wallpaper.network

import app.components.MediaComponent
import app.navigation2.CtaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Counts arrive as strings, not numbers, and event params as a flat string-to-string map.
 */
@Serializable
data class WallpaperCard(
    @SerialName("type") val type: String? = null,
    @SerialName("id") val id: String? = null,
    @SerialName("media") val media: MediaComponent? = null,
    @SerialName("cta") val cta: CtaComponent? = null,
    @SerialName("like_count") val likeCount: String? = null,
    @SerialName("set_count") val setCount: String? = null,
    @SerialName("view_count") val viewCount: String? = null,
    @SerialName("share_count") val shareCount: String? = null,
    @SerialName("event_params") val eventParams: Map<String, String>? = null,
)
