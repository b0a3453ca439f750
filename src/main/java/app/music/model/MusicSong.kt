/*
 * Song model decoded from the API, with snake_case keys mapped to camelCase properties through
 * SerialName. Only id and title lack defaults, so everything else may be absent. The two Transient
 * flags are never read from or written to the payload and keep their false defaults after
 * decoding.
 */
package app.music.model

import app.music.player.StatComponent
import app.components.CtaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

/**
 * Decoding fails with a missing-field error when id or title is absent, because neither has a
 * default value.
 */
@Serializable
data class MusicSong(
    val id: String,
    @SerialName("thumbnail_image") val thumbnailImage: String? = null,
    val title: String,
    val singer: String? = null,
    val duration: Int? = null,
    @SerialName("preview_video_url") val previewVideoUrl: String? = null,
    @SerialName("lyrics_url") val lyricsUrl: String? = null,
    val deeplink: String? = null,
    @SerialName("audio_url") val audioUrl: String? = null,
    @SerialName("m3u8_audio_url") val m3u8AudioUrl: String? = null,
    @SerialName("god_id") val godId: String? = null,
    @SerialName("user_liked") val userLiked: Boolean = false,
    @SerialName("share_cta") val shareCta: CtaComponent? = null,
    @SerialName("suggestive_tool_tip_text") val suggestiveToolTipText: String? = null,
    @SerialName("audio_types") val audioTypes: List<JsonObject>? = null,
    @SerialName("background_image_url") val backgroundImageUrl: String? = null,
    @SerialName("video_preview_url") val videoPreviewUrl: String? = null,
    // Runtime state fields, not part of the API payload
    @Transient
    val isPlaying: Boolean = false,
    @Transient
    val isSelected: Boolean = false,
    // Like & View stats at the root
    @SerialName("like_stat") val likeStat: StatComponent? = null,
    @SerialName("view_stat") val viewStat: StatComponent? = null,
    // Nested metadata
    val metadata: SongMetadata? = null,
)
