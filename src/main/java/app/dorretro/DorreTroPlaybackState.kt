/*
 * Immutable playback snapshot: current clip, play and buffering flags, position and duration,
 * queue navigation and end flags, a pending completed URL with its task number, and the last start
 * mode.
 */
package app.dorretro

/**
 * Every field has a default, so a no-argument instance means no clip, nothing playing, zero
 * position and duration, and an AUTO trigger.
 */
data class DorreTroPlaybackState(
    val currentClip: DorreTroClip? = null,
    val isPlaying: Boolean = false,
    val isBuffering: Boolean = false,
    val currentPositionMs: Long = 0L,
    val durationMs: Long = 0L,
    val hasNext: Boolean = false,
    val hasPrev: Boolean = false,
    val pendingCompletedRivUrl: String? = null,
    /** Task number belonging to [pendingCompletedRivUrl]. */
    val pendingCompletedRivTaskNumber: Int? = null,
    val isQueueEnded: Boolean = false,
    val lastTrigger: StartMode = StartMode.AUTO,
)
