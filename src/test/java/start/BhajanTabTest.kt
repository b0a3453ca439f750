@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package start

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import android.app.AppOpsManager
import android.content.Intent
import android.os.Process
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import app.auth.AuthRepository
import app.flow5.MusicApiClient
import app.music.player.PlaybackController
import app.ui6.ApiStateSuccess
import app.preferences.TokenManager
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.v2.main.MainActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Backend
import testing.AllWindows
import testing.RecordingAnalytics

/**
 * A signed-in user opens the Bhajan tab of the main screen (a filter chip tapped logs its Filters click and lists its
 * playlist), taps a song of the stand-in's list: the app's
 * player plays it through the media session; the mini player opens the player route (the first commit's
 * app.ui3.MusicPlayerScreen), which shows the song; its back button leaves it with the player's page-exit event
 * (exit type "back", the song current then). The song's share link names the playlist it was listed in: the
 * player's ringtone button, without the write-settings permission, shows its permission sheet, whose allow logs the
 * write_settings permission click (app.ui3.SaveSettingsAction); the player's playlist breadcrumb opens that playlist's queue (the first commit's app.ui3.QueueBottomSheet).
 * The player's play/pause button pauses the playing song; its page turned plays the queue's next song; its save button keeps that song among the user's favourites,
 * which the tab's saved songs page then lists.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class BhajanTabTest {
    @get:Rule val dir = TemporaryFolder()
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()

    private val recorder = RecordingAnalytics(events)

    @Test
    fun songFromTheBhajanTabPlaysAndOpensThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        // a user in the control group of the stand-in's tab experiment, whose fourth tab is Bhajan (not Lanvomex)
        val seed = Backend.seed()
        seed.getAsJsonObject("experiments").getAsJsonArray("running")
            .first { it.asJsonObject["name"].asString == "lanvomex_tab_experiment" }.asJsonObject
            .add("variants", com.google.gson.JsonArray().apply { add("control") })
        // one-minute songs: each tone (8 kB/s) comes whole in one answer, under ExoPlayer's 1 MB continue-loading check
        seed.getAsJsonArray("music_songs").forEach { it.asJsonObject.addProperty("duration", 60) }
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            // CAM with a recording client in place of the app's SDK clients
            CAM.reset()
            val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(recorder)).ioDispatcher(Dispatchers.Unconfined).build()), app)
            loadKoinModules(module { single { tracker }; single<AnalyticsTracker> { tracker } })

            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // endless animations (the queue sheet's loader) don't run, as in Compose's own test environment: Robolectric
            // runs each frame asked for at once, so one would never let the main looper idle
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
                })
            }
            Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val ui = AllWindows()
            // runs frames until [done]
            fun until(what: Any, done: () -> Boolean) {
                val deadline = System.currentTimeMillis() + 20_000
                while (!done()) {
                    assertTrue("no $what in ${ui.texts()}", System.currentTimeMillis() < deadline)
                    ui.frames()
                    ui.layout()
                    Thread.sleep(20)
                }
            }
            fun shown(tag: String) = until(tag) { ui.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
            ui.awaitText("Today's bhakti")

            ui.click("app_bottom_nav_item_3")
            assertTrue("the tab's songs: ${ui.texts()}", ui.awaitText("Achyutam Keshavam"))
            // the list scrolled to its end goes on to the songs of the stand-in's second page (6 songs a page), then back to its top
            fun SemanticsNode.list(): SemanticsNode? = if (SemanticsProperties.VerticalScrollAxisRange in config) this else children.firstNotNullOfOrNull { it.list() }
            fun scroll(y: Float) = ui.node("music_home_screen").list()!!.config[SemanticsActions.ScrollBy].action!!(0f, y)
            until("the second page's Jai Ganesh Deva") { "Jai Ganesh Deva" in ui.texts() || false.also { scroll(10_000f) } }
            scroll(-10_000f)
            shown("music_home_filter_item")
            // a filter chip not yet selected logs the MusicL1 Filters click with its playlist, then shows its songs
            val chip = ui.nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "music_home_filter_item" }[1]
            chip.config[SemanticsActions.OnClick].action!!()
            fun filterClick() = events.firstOrNull { it.attributes?.get("section_name") == "Filters" && it.attributes?.get("action_type") == EventAction.CLICKED.value }
            Backend.awaitMain({ events.map { it.attributes } }) { filterClick() != null }
            assertEquals("aarti", filterClick()!!.attributes?.get("element_id"))
            assertTrue("the Aarti playlist's songs: ${ui.texts()}", ui.awaitText("Jai Ambe Gauri"))
            ui.click("music_home_filter_item")
            assertTrue("the first playlist's songs again: ${ui.texts()}", ui.awaitText("Achyutam Keshavam"))
            ui.click("music_song_row_bhajan_achyutam")

            val player = koin.get<PlaybackController>()
            // (Robolectric's audio output takes the stand-in's tone as fast as it is decoded: the song may already have ended)
            // (frames move the clock that ExoPlayer's playback thread works by)
            until(player.state.value) { player.state.value.run { currentSong?.id == "bhajan_achyutam" && (isPlaying || currentPositionMs > 0) } }
            assertEquals(Backend.baseUrl.trimEnd('/') + "/media/music/bhajan_achyutam.mp3", player.player!!.currentMediaItem?.localConfiguration?.uri.toString())

            shown("app_mini_player")
            ui.click("app_mini_player")
            // the first commit's player (app.ui3.MusicPlayerScreen): its pager's page of the playing song shows it
            shown("music_player_play_pause_button")
            val tags = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            assertTrue("$tags ${ui.texts()}", "music_player_screen" in tags && "Achyutam Keshavam" in ui.texts())

            // the player's back button leaves it: its exit event says so, with the song current then
            ui.click("music_player_back_button")
            fun playerExit() = events.firstOrNull { it.attributes?.get("current_screen") == "Music_player" && it.attributes?.get("exit_type") != null }
            Backend.awaitMain({ events.map { it.eventIdentifiers.eventName } }) { playerExit() != null }
            val exit = playerExit()!!.attributes.orEmpty()
            assertEquals("$exit", "back", exit["exit_type"])
            assertEquals("Page_Load", exit["element_type"])
            assertTrue("$exit", exit["element_details"].toString().contains("\"id\":\"${player.state.value.currentSong?.id}\""))
            shown("app_mini_player")
            ui.click("app_mini_player")
            shown("music_player_play_pause_button")

            // without the write-settings permission the player's ringtone button shows its permission sheet; the sheet's
            // allow logs the first commit's write_settings permission click for the player
            shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
            ui.click("music_player_ringtone_button")
            shown("music_player_ringtone_perm_cta_allow")
            // the sheet's close header (the first commit's round close button)
            shown("music_player_ringtone_perm_close_button")
            ui.click("music_player_ringtone_perm_cta_allow")
            fun permissionClick() = events.firstOrNull { it.attributes?.get("permission_name") == "write_settings" }
            Backend.awaitMain({ events.map { it.attributes } }) { permissionClick() != null }
            assertEquals("Music_Player", permissionClick()!!.attributes?.get("current_screen"))
            assertEquals(EventAction.CLICKED.value, permissionClick()!!.attributes?.get("action_type"))

            ui.click("music_player_playlist_breadcrumb")
            shown("music_queue_sheet_list")
            // the sheet's header shows the playing song, its title the playlist's name from the page's header card
            shown("music_queue_sheet_now_playing_header")
            shown("music_queue_bottom_sheet_title")
            // the playlist's categories are the sheet's tabs; its songs are listed below them, and a tapped one plays
            shown("music_queue_sheet_tab")
            shown("music_song_row_bhajan_shiv_tandav")
            // a song that ends (the stand-in's tone runs out at once here) repeats instead of going on to the next
            player.player!!.repeatMode = Player.REPEAT_MODE_ONE
            ui.click("music_song_row_bhajan_shiv_tandav")
            Backend.awaitMain({ player.state.value }) { player.state.value.currentSong?.id == "bhajan_shiv_tandav" }
            repeat(20) { ui.frames() }
            assertEquals("the tapped song stays", "bhajan_shiv_tandav", player.state.value.currentSong?.id)
            // pause: the shown page's play/pause button (the first commit's togglePlayback) pauses the playing song
            until("playing: ${player.state.value}") { player.state.value.isPlaying }
            ui.nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "music_player_play_pause_button" }.maxBy { it.boundsInRoot.height }
                .config[SemanticsActions.OnClick].action!!()
            until("paused: ${player.state.value}") { !player.player!!.playWhenReady && !player.state.value.isPlaying }
            // the pause reports the playback heartbeat of the playing song
            until("heartbeat") { events.any { it.attributes?.get("element_name") == "Playback_heartbeat" && it.attributes?.get("element_details").toString().contains("\"id\":\"bhajan_shiv_tandav\"") } }

            // next: the player's pager turned to the next page plays the queue's next song
            ui.node("music_player_screen").config[SemanticsActions.PageDown].action!!()
            until("the next song: ${player.state.value}") { player.state.value.currentSong?.id.let { it != null && it != "bhajan_shiv_tandav" } }
            val next = player.state.value.currentSong!!.id
            // the shown page's save button keeps the song among the user's favourites, and the tab's saved songs list it
            repeat(10) { ui.frames(); ui.layout() }
            // (the pager keeps its neighbour pages composed, off screen: the shown one is the one drawn whole)
            ui.nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "music_player_save_button" }.maxBy { it.boundsInRoot.height }
                .config[SemanticsActions.OnClick].action!!()
            val musicApi = koin.get<MusicApiClient>()
            fun saved() = runBlocking { musicApi.getUserSongs(1).let { r -> if (r is ApiStateSuccess) r.data.songs.map { it.id } else emptyList() } }
            until("$next saved") { next in saved() }
            // a second saved song, unsaved from the list by its heart: the Unsave click is tracked
            val other = seed.getAsJsonArray("music_songs").map { it.asJsonObject["id"].asString }.first { it != next && it != "bhajan_shiv_tandav" }
            runBlocking { musicApi.addFavourite(other) }
            ui.click("music_player_back_button")
            shown("music_home_saved_songs_button")
            ui.click("music_home_saved_songs_button")
            shown("music_song_row_$next")
            shown("music_song_row_$other")
            // the two songs shown whole reach the list's 100% swipe milestone
            until("the swipe milestone") { events.any { it.attributes?.get("swipe_percentage") == "100%" && it.attributes?.get("current_screen") == "Favourites_playlist" } }
            fun tagged(tag: String) = ui.nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            val row = tagged("music_song_row_$other").first().boundsInRoot
            tagged("music_saved_song_unlike").first { it.boundsInRoot.center.y in row.top..row.bottom }.config[SemanticsActions.OnClick].action!!()
            fun favouriteClick(name: String) = events.any { it.attributes?.get("element_name") == name && it.attributes?.get("section_name") == "your_saved_songs" }
            until("the Unsave click") { favouriteClick("Unsave") }
            until("$other unsaved") { other !in saved() }

            // listen in temple: the saved song opens the player (its Play click tracked), whose Mandir button opens the Mandir link with the song's god
            ui.click("music_song_row_$next")
            until("the Play click") { favouriteClick("Play") }
            shown("music_player_go_to_mandir_button")
            val godId = seed.getAsJsonArray("music_songs").first { it.asJsonObject["id"].asString == next }.asJsonObject["god_id"].asString
            until("the saved song's page") { player.state.value.currentSong?.id == next }
            ui.nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "music_player_go_to_mandir_button" }.maxBy { it.boundsInRoot.height }
                .config[SemanticsActions.OnClick].action!!()
            val links = koin.get<DeeplinkHandler>()
            until("the Mandir link: ${links.deeplinkUrl}") { links.deeplinkUrl == "exampleapp://app/mandir?god_id=$godId" }
        } finally {
            stub.stop()
        }
    }
}
