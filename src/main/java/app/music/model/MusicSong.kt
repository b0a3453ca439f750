package app.music.model

import app.music.player.StatComponent
import app.components.CtaComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

@Serializable
data class MusicSong(
    val id: String,
    val thumbnailImage: String? = null,
    val title: String,
    val singer: String? = null,
    val duration: Int? = null,
    val previewVideoUrl: String? = null,
    val lyricsUrl: String? = null,
    val deeplink: String? = null,
    val audioUrl: String? = null,
    val m3u8AudioUrl: String? = null,
    val godId: String? = null,
    val userLiked: Boolean = false,
    val shareCta: CtaComponent? = null,
    val suggestiveToolTipText: String? = null,
    val audioTypes: List<JsonObject>? = null,
    val backgroundImageUrl: String? = null,
    val videoPreviewUrl: String? = null,
    // Runtime state fields, not part of the API payload
    @Transient
    val isPlaying: Boolean = false,
    @Transient
    val isSelected: Boolean = false,
    // Like & View stats at the root
    val likeStat: StatComponent? = null,
    val viewStat: StatComponent? = null,
    // Nested metadata
    val metadata: SongMetadata? = null,
)
