package app.music.player

import app.music.model.MusicSong

/**
 * Current state of music playback.
 */
data class MusicPlaybackState(
    val currentSong: MusicSong? = null,
    val isPlaying: Boolean = false,
    val isBuffering: Boolean = false,
    val currentPositionMs: Long = 0L,
    val durationMs: Long = 0L,
    val hasNext: Boolean = false,
    val hasPrev: Boolean = false,
    val repeatMode: RepeatMode = RepeatMode.ALL,
    val shuffleEnabled: Boolean = false
)
