package app.music.model

import app.dispatch6.FlowCollector
import kotlinx.serialization.Serializable

/**
 * Uses MusicSongDetailResponseSerializer, which rejects payloads without widget.
 */
@Serializable(with = MusicSongDetailResponseSerializer::class)
data class MusicSongDetailResponse(
    val widget: FlowCollector
)
