package app.music.player

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaSessionService
import app.music.model.MusicSong
import com.fennevia.features.mandir.player.DorreTroMediaSessionService
import com.fennevia.features.music.player.MusicMediaSessionService
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import testing.Backend

/**
 * The app's player (PlaybackController) connects to its media session service
 * (MusicMediaSessionService, bound as Android binds it) and plays a song the stand-in serves.
 */
@RunWith(RobolectricTestRunner::class)
class MusicSessionTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub = Backend.start()
    /**
     * Every service the test builds is added here, so tearDown can destroy it.
     */
    private val services = mutableListOf<ServiceController<out Service>>()

    @After
    fun tearDown() {
        // the sessions' players and their playback threads go with the services
        services.forEach { it.destroy() }
        stub.stop()
    }

    @Test
    fun playerConnectsToTheMusicSessionAndPlaysASong() {
        // the app's other media session (task audio) lives in the same process here
        services += Robolectric.buildService(DorreTroMediaSessionService::class.java).create()
        val name = ComponentName(app, MusicMediaSessionService::class.java)
        val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(name)
        val service = Robolectric.buildService(MusicMediaSessionService::class.java, intent).create().also { services += it }.get()
        // Robolectric answers a bindService for an intent equal to this one with the service's own
        // onBind binder. So the intent above needs both the session interface action and the
        // component, and the controller talks to this created instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent))

        val controller = PlaybackController(app)
        // Connecting to the session finishes asynchronously, so nothing is loaded until the
        // controller has a player.
        Backend.awaitMain({ "not connected" }) { controller.player != null }

        // the stand-in's first song, its URLs on the stand-in
        val seedSong = Backend.seed().getAsJsonArray("music_songs")[0].toString().replace("{base}", Backend.baseUrl.trimEnd('/'))
        // ignoreUnknownKeys lets the seed carry fields that MusicSong does not declare.
        val song = Json { ignoreUnknownKeys = true }.decodeFromString(MusicSong.serializer(), seedSong)
        controller.loadQueue(0, 0L, listOf(song))
        controller.play()

        // This is the service's player, the one that actually plays; the checks below read it, not
        // the controller.
        val player = service.player!!
        // The wait message includes the session player's state and error, so a stalled or failed
        // load shows why.
        Backend.awaitMain({ "${controller.state.value}, session player state ${player.playbackState}, error ${player.playerError}" }) {
            controller.state.value.currentSong == song && controller.state.value.isPlaying
        }
        assertEquals(song.id, player.currentMediaItem?.mediaId)
        // The session player must hold the song's audioUrl unchanged, including the base
        // substituted above.
        assertEquals(song.audioUrl, player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(service.mediaSession!!.connectedControllers.isNotEmpty())
        // Only the controller's player is released here; the services go in tearDown.
        controller.player!!.release()
    }
}
