package com.fennevia.features.mandir.player

import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.dorretro.DorreTroServiceListener

/**
 * The media session behind app.dorretro.DorreTroController (task audio): one ExoPlayer whose
 * playlist the controller sets. The playback notification uses id 7821, the id the controller
 * (reset) and DorreTroServiceListener (playlist ended, then the service stops) cancel.
 */
class DorreTroMediaSessionService : MediaSessionService() {
    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        setMediaNotificationProvider(DefaultMediaNotificationProvider.Builder(this).setNotificationId(7821).build())
        val player = ExoPlayer.Builder(this).build().apply {
            // The true argument lets the player handle audio focus itself.
            setAudioAttributes(AudioAttributes.DEFAULT, true)
        }
        player.addListener(DorreTroServiceListener(player, this))
        // A session id of its own: the music session (MusicMediaSessionService) keeps media3's default
        // id, and two sessions in one process (e.g. the tests' single Robolectric process) need distinct ids.
        mediaSession = MediaSession.Builder(this, player).setId("dorretro").build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        mediaSession?.run {
            player.release()
            release()
        }
        mediaSession = null
        super.onDestroy()
    }
}
