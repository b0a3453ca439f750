/*
 * Receives ExoPlayer callbacks on behalf of MusicService and acts on only two of them; every other
 * override has an empty body. On any playback error it shows a long toast with the no-internet
 * message, using the service as the context, and sends an analytics event that carries the error
 * message. After each batch of events, if the player is ready, it takes the service out of the
 * foreground but leaves its notification showing. The private logEvent at the end maps this
 * class's event field names onto the parameters of Analytics.logEvent.
 */
package com.fennevia.v2.musicplayer.exoplayer.callbacks

import android.widget.Toast

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.musicplayer.exoplayer.MusicService

import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MusicPlayerEventListener(
    private val musicService: MusicService
) : Player.Listener, KoinComponent {
    /**
     * Resolved lazily through Koin on first access, which happens inside the try block of
     * onPlayerError, so a failed lookup is caught there as well.
     */
    val analytics by inject<Analytics>()

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    /**
     * The same toast appears whatever caused the error, because error is read only for its
     * message.
     */
    override fun onPlayerError(error: PlaybackException) {
        Toast.makeText(musicService, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
        // Any exception from building or sending the analytics event is swallowed, so logging
        // problems never escape this callback.
        try {
            // Through the private logEvent below, "impression" becomes subType, "musicPlayer"
            // becomes location, and the error message becomes attr1. The JSON object with key
            // "error" goes out as the event properties, and isMixpanelEvent is set because
            // extraParams is non-null.
            analytics.logEvent(tagName = "exoplayer_error", tagObject = "app", eventAction = "impression", eventLabel = "musicPlayer", eventValue = error.message, extraParams = JSONObject().apply {
                put("error", error.message)
            })
        } catch(e: Exception) {

        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    /**
     * The player calls onEvents once per batch of events, so this check repeats on every batch
     * while the player stays ready.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        // Passing false to stopForeground removes foreground status but keeps the current
        // notification on screen.
        if (player.playbackState == Player.STATE_READY) { musicService.stopForeground(false) }
    }

    fun onSeekProcessed() {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    /**
     * Older Player.Listener callbacks, such as this one, onPlayerStateChanged and the one-argument
     * onPositionDiscontinuity, are also overridden with empty bodies.
     */
    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onCues(cues: MutableList<Cue>) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }
}

/**
 * The event above names its fields as another version of Analytics.logEvent did; it is logged
 * through Analytics.logEvent, extraParams going out as the event's properties.
 */
private fun Analytics.logEvent(
    tagName: String,
    tagObject: String,
    eventAction: String? = null,
    eventLabel: String? = null,
    eventValue: String? = null,
    extraParams: JSONObject? = null
) = logEvent(
    tagName, tagObject, subType = eventAction, location = eventLabel, attr1 = eventValue,
    isMixpanelEvent = extraParams != null, mixpanel = extraParams
)
