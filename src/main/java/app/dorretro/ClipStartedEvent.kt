/*
 * Carries the clip, trigger, volume and foreground context, and the player's position and duration
 * at the moment playback began, exposed through the PlaybackTaskState getters.
 */
package app.dorretro

import app.dorretro.DorreTroPlaybackContext as PlaybackContext

data class ClipStartedEvent(
    val clip: DorreTroClip,
    val trigger: StartMode,
    val playbackContext: PlaybackContext,
    val positionMs: Long,
    val durationMs: Long,
) : PlaybackTaskState {
    // PlaybackTaskState is a Java interface: its getters are implemented from the properties.
    override fun getTrack() = clip
    override fun getMode() = trigger
    override fun getContext() = playbackContext
    override fun getPositionMillis() = positionMs
    override fun getDurationMillis() = durationMs

    /**
     * The "Started" label tells this event apart in logs from the paused and completed events,
     * which hold the same fields.
     */
    override fun toString(): String =
        "Started(clip=$clip, trigger=$trigger, context=$playbackContext, " +
                "positionMs=$positionMs, durationMs=$durationMs)"
}
