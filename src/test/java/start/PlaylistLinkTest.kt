package start

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import app.auth.AuthRepository
import app.music.player.PlaybackController
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Backend
import testing.AllWindows

/**
 * A signed-in user opens a god's playlist link (music_playlist, through DeeplinkHandler): the playlist page lists
 * the stand-in's songs of that playlist, and a tapped song plays and opens the player. Before it, the `music` link opens
 * the Bhajan screen with the stand-in's songs; after it, the `music/queue` link opens the queue sheet (the MusicQueue
 * dialog route) with that playlist's songs, scrolled to its end it goes on to the next page's songs and stays there,
 * and a song tapped there plays.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PlaylistLinkTest {
    @Test
    fun playlistLinkListsAndPlaysItsSongs() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543215")) }
            bindMediaSessions(app)
            // endless animations (the player's loaders) don't run, as in Compose's own test environment (see BhajanTabTest)
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
                })
            }
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val ui = AllWindows()
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(check: () -> Boolean): Boolean {
                val deadline = System.currentTimeMillis() + 20_000
                while (System.currentTimeMillis() < deadline) { ui.frames(); ui.layout(); if (check()) return true; Thread.sleep(20) }
                return false
            }
            ui.awaitText("Today's bhakti")
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shrineapp://open/music")).setPackage(app.packageName))
            assertTrue("Bhajan screen: ${tags()}", await { "music_home_saved_songs_button" in tags() && "Achyutam Keshavam" in ui.texts() })

            val link = "shrineapp://open/music/playlist?playlist_id=music_bhajans"
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
            assertTrue("playlist: ${tags()}", await { "music_song_row_bhajan_achyutam" in tags() })
            ui.click("music_song_row_bhajan_achyutam")
            val player = koin.get<PlaybackController>()
            assertTrue("playing: ${player.state.value}", await { player.state.value.currentSong?.id == "bhajan_achyutam" })
            assertTrue("player: ${tags()}", await { "music_player_screen" in tags() })
            val queue = "shrineapp://open/music/queue?playlist_id=music_bhajans"
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(queue)).setPackage(app.packageName))
            assertTrue("queue: ${tags()}", await { "music_queue_sheet_list" in tags() && "music_song_row_bhajan_shiv_tandav" in tags() })
            // the queue scrolled to its end goes on to the next page's songs and stays there, not back at the playing song
            fun scrollQueue(y: Float) = ui.node("music_queue_sheet_list").config[SemanticsActions.ScrollBy].action!!(0f, y)
            scrollQueue(10_000f)
            assertTrue("the next page's song: ${tags()}", await { "music_song_row_bhajan_durga_aarti" in tags() })
            repeat(10) { ui.frames(); ui.layout() }
            assertTrue("still at the next page's song: ${tags()}", "music_song_row_bhajan_durga_aarti" in tags())
            scrollQueue(-10_000f)
            assertTrue("back at the top: ${tags()}", await { "music_song_row_bhajan_shiv_tandav" in tags() })
            player.player!!.repeatMode = Player.REPEAT_MODE_ONE // the stand-in's tone ends at once: the song repeats instead of going on
            ui.click("music_song_row_bhajan_shiv_tandav")
            assertTrue("playing: ${player.state.value}", await { player.state.value.currentSong?.id == "bhajan_shiv_tandav" })
        } finally {
            stub.stop()
        }
    }
}
