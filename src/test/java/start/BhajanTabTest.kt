package start

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.music.player.PlaybackController
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Backend
import testing.WindowSemantics

/**
 * A signed-in user opens the Bhajan tab of the main screen, taps a song of the stand-in's list: the app's
 * player plays it through the media session; the mini player opens the player route (the first commit's
 * app.ui3.MusicPlayerScreen), which shows the song.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class BhajanTabTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun songFromTheBhajanTabPlaysAndOpensThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        // a user in the control group of the stand-in's tab experiment, whose fourth tab is Bhajan (not Lanvomex)
        val seed = Backend.seed()
        seed.getAsJsonObject("experiments").getAsJsonArray("running")
            .first { it.asJsonObject["name"].asString == "lanvomex_tab_experiment" }.asJsonObject
            .add("variants", com.google.gson.JsonArray().apply { add("control") })
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)

            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val root = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().window.decorView
            val ui = WindowSemantics { root }
            // runs frames until [tag] shows
            fun shown(tag: String) {
                val deadline = System.currentTimeMillis() + 20_000
                while (ui.nodes().none { it.config.getOrNull(SemanticsProperties.TestTag) == tag }) {
                    assertTrue("no $tag in ${ui.texts()}", System.currentTimeMillis() < deadline)
                    ui.frames()
                    ui.layout()
                    Thread.sleep(20)
                }
            }
            ui.awaitText("Today's bhakti")

            ui.click("app_bottom_nav_item_3")
            assertTrue("the tab's songs: ${ui.texts()}", ui.awaitText("Achyutam Keshavam"))
            ui.click("music_song_row_bhajan_achyutam")

            val player = koin.get<PlaybackController>()
            // (Robolectric's audio output takes the stand-in's tone as fast as it is decoded: the song may already have ended)
            Backend.awaitMain({ player.state.value }) { player.state.value.run { currentSong?.id == "bhajan_achyutam" && (isPlaying || currentPositionMs > 0) } }
            assertEquals(Backend.baseUrl.trimEnd('/') + "/media/music/bhajan_achyutam.mp3", player.player!!.currentMediaItem?.localConfiguration?.uri.toString())

            shown("app_mini_player")
            ui.click("app_mini_player")
            // the first commit's player (app.ui3.MusicPlayerScreen): its pager's page of the playing song shows it
            shown("music_player_play_pause_button")
            val tags = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            assertTrue("$tags ${ui.texts()}", "music_player_screen" in tags && "Achyutam Keshavam" in ui.texts())
        } finally {
            stub.stop()
        }
    }
}
