/*
 * Watches the story video player. When playback becomes ready, it queues a resume of the stories
 * progress view, hides the loader and, if a start time is pending, reports the elapsed time as an
 * impression event. A nonzero videoStartTime on the fragment is a one-shot marker that this
 * listener reads and then sets to zero. Every other callback has an empty body.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories

import android.view.View
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.audio.AudioAttributes

class StoryPlayerListener(
    private val fragment: MandirLiveStoriesFragment
) : Player.Listener {

    /**
     * Only STATE_READY is acted on; the idle, buffering and ended states pass through.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            // The binding is read again when the task runs, and it may be null by then.
            fragment.handler.post(PauseStoriesTask(fragment))
            fragment.binding?.loader?.visibility = View.GONE
        }
        // Zero means no pending measurement, so a later READY state, for example after buffering,
        // fires nothing.
        if (playbackState == Player.STATE_READY && fragment.videoStartTime != 0L) {
            // Example: a start of 1,000,000 ms and ready at 1,002,500 ms gives 2,500 ms.
            val videoDuration = System.currentTimeMillis() - fragment.videoStartTime
            // It is reset before the event fires, so one start is reported only once.
            fragment.videoStartTime = 0
            // This runs only when the player becomes ready, so the ready change after a start
            // reports the time.
            fragment.fireStoryEvents(
                "mndr_story_viewer_story_impression",
                null,
                null,
                videoDuration
            )
        }
    }

    /**
     * The overrides from here on are empty; Player.Listener already gives default no-op bodies.
     */
    override fun onTimelineChanged(timeline: Timeline, @Player.TimelineChangeReason reason: Int) {
    }

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        @Player.MediaItemTransitionReason reason: Int
    ) {
    }

    override fun onTracksChanged(trackGroups: Tracks) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, @Player.PlayWhenReadyChangeReason reason: Int) {
    }

    override fun onRepeatModeChanged(@Player.RepeatMode repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    /**
     * A playback error leaves the loader visible and reports no event.
     */
    override fun onPlayerError(error: PlaybackException) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(
        @Player.DiscontinuityReason reason: Int
    ) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    fun onSeekProcessed() {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onRenderedFirstFrame() {
    }

    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    /**
     * The player calls this after each batch of the separate callbacks; all handling stays in
     * onPlaybackStateChanged.
     */
    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlayerErrorChanged(playerError: PlaybackException?) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int
    ) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    /**
     * Resumes the stories progress view when run, and does nothing if the binding is null by then.
     */
    private class PauseStoriesTask(val fragment: MandirLiveStoriesFragment) : Runnable {
        override fun run() {
            fragment.binding?.stories?.resume()
        }
    }
}
