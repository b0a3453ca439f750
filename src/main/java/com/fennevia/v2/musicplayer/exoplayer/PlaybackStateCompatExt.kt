/*
 * Extension properties that derive playback facts from a PlaybackStateCompat snapshot.
 */
package com.fennevia.v2.musicplayer.exoplayer

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat

val PlaybackStateCompat.currentPlaybackPosition: Long
    get() = if (state == PlaybackStateCompat.STATE_PLAYING) {
        val timeDelta = SystemClock.elapsedRealtime() - lastPositionUpdateTime
        (position + (timeDelta * playbackSpeed)).toLong()
    } else {
        position
    }

/**
 * Buffering also counts as playing.
 */
val PlaybackStateCompat.isPlaying
    get() = state == PlaybackStateCompat.STATE_BUFFERING ||
            state == PlaybackStateCompat.STATE_PLAYING

/**
 * Play is available if ACTION_PLAY is offered, or if ACTION_PLAY_PAUSE is offered while paused.
 * The infix and binds tighter than !=, so each mask is tested before the comparison.
 */
val PlaybackStateCompat.isPlayEnabled
    get() = actions and PlaybackStateCompat.ACTION_PLAY != 0L ||
            (actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L &&
                    state == PlaybackStateCompat.STATE_PAUSED)

val PlaybackStateCompat.isPrepared
    get() = state == PlaybackStateCompat.STATE_BUFFERING ||
            state == PlaybackStateCompat.STATE_PLAYING ||
            state == PlaybackStateCompat.STATE_PAUSED

val PlaybackStateCompat.isStopped
    get() = state == PlaybackStateCompat.STATE_STOPPED
