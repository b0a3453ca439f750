package app.dorretro

/**
 * Emitted when playback stops, with the position and duration read at that moment.
 */
data class ClipPausedEvent(
    override val clip: DorreTroClip,
    override val trigger: StartMode,
    override val context: PlaybackContext,
    override val positionMs: Long,
    override val durationMs: Long,
) : PlaybackTaskState {
    /**
     * Short prefix keeps log lines compact; fields match the constructor order.
     */
    override fun toString(): String =
        "Paused(clip=$clip, trigger=$trigger, context=$context, " +
                "positionMs=$positionMs, durationMs=$durationMs)"
}
