package com.fennevia.v2.musicplayer.exoplayer

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * The older music player's service (the manifest's MusicService) starts on the app's own Koin modules
 * (MainApplication's startKoin): its ExoPlayer 2 player, cache data source and RemoteMusicSource are
 * injected, and its media session is up, with the injected player behind it.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class MusicServiceTest {
    @Test
    fun musicServiceStartsOnTheAppsModules() {
        val service = Robolectric.buildService(MusicService::class.java).create()
        try {
            val token = service.get().sessionToken
            assertNotNull("the media session's token", token)
            // the session connector reports the injected player's state (idle, nothing queued)
            val controller = MediaControllerCompat(RuntimeEnvironment.getApplication(), token!!)
            assertEquals(PlaybackStateCompat.STATE_NONE, controller.playbackState?.state)
            assertEquals(Player.STATE_IDLE, GlobalContext.get().get<ExoPlayer>().playbackState)
        } finally {
            service.destroy()
            GlobalContext.get().get<ExoPlayer>().release()
        }
    }
}
