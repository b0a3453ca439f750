package start

import android.app.AppOpsManager
import android.content.Intent
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.flow5.MusicApiClient
import app.music.player.PlaybackController
import app.preferences.TokenManager
import app.ui6.ApiStateSuccess
import com.fennevia.v2.main.MainActivity
import kotlin.coroutines.cancellation.CancellationException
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AllWindows
import testing.Backend

/**
 * On the Bhajan tab, a song row's menu button opens the song's options sheet (the first commit's
 * app.dispatch6.SongOptionsSheet) naming the song. Its Lyrics shows the song's lyrics sheet with the stand-in's
 * lyrics (the first commit's menu handler, app/teltaza/DispatchingAction.kt kind 8), whose play button plays the song. Its Set ringtone, without the write-settings permission, asks for it
 * (the player's permission sheet, whose allow CTA opens the system's write-settings page); its Save downloads the song, which the sheet then shows Saved; its Set alarm opens the alarm setup for that song.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class SongMenuSheetTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun songMenuShowsLyricsAsksForTheRingtonePermissionAndSetsAnAlarm() {
        val app = RuntimeEnvironment.getApplication()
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
            // endless animations (the lyrics sheet's loader) don't run, as in Compose's own test environment
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
                })
            }
            Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val ui = AllWindows()
            fun shown(tag: String) {
                val deadline = System.currentTimeMillis() + 20_000
                while (ui.nodes().none { it.config.getOrNull(SemanticsProperties.TestTag) == tag }) {
                    assertTrue("no $tag in ${ui.texts()}", System.currentTimeMillis() < deadline)
                    ui.frames()
                    ui.layout()
                }
            }
            ui.awaitText("Today's bhakti")
            ui.click("app_bottom_nav_item_3")
            assertTrue("the tab's songs: ${ui.texts()}", ui.awaitText("Achyutam Keshavam"))
            ui.click("music_song_menu_button")
            shown("music_song_options_bottom_sheet_title")
            ui.click("music_song_menu_lyrics")
            shown("music_lyrics_sheet")
            assertTrue("the song's lyrics: ${ui.texts()}", ui.awaitText("Rama Narayanam Janaki Vallabham"))
            // its play button plays that song
            ui.click("music_lyrics_sheet_play_pause_button")
            val player = koin.get<PlaybackController>()
            Backend.awaitMain({ player.state.value }) { player.state.value.run { currentSong?.id == "bhajan_achyutam" && (isPlaying || currentPositionMs > 0) } }
            ui.click("sheet_close_handle")
            ui.click("music_song_menu_button")
            shown("music_song_options_bottom_sheet_title")
            // without the write-settings permission (Robolectric grants it unless told)
            shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
            ui.click("music_song_menu_set_ringtone")
            shown("music_player_ringtone_perm_sheet")
            // its allow CTA (the first commit's sheet content) opens the system's write-settings page
            ui.click("music_player_ringtone_perm_cta_allow")
            val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.action }.toList()
            assertTrue("write settings in $started", Settings.ACTION_MANAGE_WRITE_SETTINGS in started)
            // its Save downloads the song and keeps it among the user's favourites: reopened, the sheet shows it Saved
            ui.click("music_song_menu_button")
            shown("music_song_options_bottom_sheet_title")
            ui.click("music_song_menu_save")
            val musicApi = koin.get<MusicApiClient>()
            fun saved() = runBlocking { musicApi.getUserSongs(1).let { r -> r is ApiStateSuccess && r.data.songs.any { it.id == "bhajan_achyutam" } } }
            Backend.awaitMain({ "unsaved" }) { saved() }
            ui.click("music_song_menu_button")
            shown("music_song_options_bottom_sheet_title")
            assertEquals(listOf("Saved"), ui.node("music_song_menu_save").config[SemanticsProperties.Text].map { it.text })
            val title = ui.node("music_song_options_bottom_sheet_title").config[SemanticsProperties.Text].first().text
            ui.click("music_song_menu_set_alarm")
            shown("music_set_alarm_save")
            assertTrue("$title in ${ui.texts()}", title in ui.texts())
        } finally {
            stub.stop()
        }
    }
}
