package app.dorretro

/**
 * Emitting this pauses background music in the controller.
 */
data class ClipStartedEvent(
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
        "Started(clip=$clip, trigger=$trigger, context=$context, " +
                "positionMs=$positionMs, durationMs=$durationMs)"
}
