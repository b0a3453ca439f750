package app.dorretro

/**
 * Emitted when the player reaches STATE_ENDED, with the last polled position and duration.
 */
data class ClipCompletedEvent(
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
        "Completed(clip=$clip, trigger=$trigger, context=$context, " +
                "positionMs=$positionMs, durationMs=$durationMs)"
}
