/*
 * Drives MainActivity under Robolectric against the stubbed backend to check the alarm song link
 * and the analytics it emits. It signs in first, then swaps in a tracker backed by a CAM whose
 * only client records into one shared events list. Next it delivers the link as a new intent and
 * taps through the screens by semantic test tags. After each tap it polls frames and layout until
 * a tag shows or a matching event arrives, and the assert message prints the current tags or
 * events. The stub is stopped partway through to force a load failure, and again at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package start

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import testing.AllWindows
import testing.Backend
import testing.RecordingAnalytics

/**
 * A signed-in user opens the alarm link for a song: a tap on the song opens the songs offered for alarms
 * (Screen.BrowseMusicForAlarm), and picking one sets up the alarm with it. Without exact alarms, Save shows that
 * permission's sheet, whose skip and allow taps report the permission (set_alarm tab), and the return from its settings
 * page still without it reports the failure; the alarm songs' back reports
 * the songs it leaves (Popular_songs), and a failed load of them the failure.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class AlarmSongLinkTest {
    @Test
    fun songOfAlarmOpensAlarmSongs() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            // The session is saved before the activity is built, so the launch starts as a
            // signed-in user.
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543214")) }
            bindMediaSessions(app)
            val events = RecordingAnalytics().events
            // CAM is reset before initialize so that this test's config, with the recording client
            // as its only client, is the one in use.
            CAM.reset()
            // The Unconfined ioDispatcher runs the client's work on the calling thread up to its
            // first suspension, so events reach the list without another dispatcher.
            val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(RecordingAnalytics(events))).ioDispatcher(Dispatchers.Unconfined).build()), app)
            // The tracker is bound under both its own type and AnalyticsTracker, so injection by
            // either type gets this instance.
            loadKoinModules(module { single { tracker }; single<AnalyticsTracker> { tracker } })
            // Returns the first recorded event on the Alarm or Popular_songs screen that has the
            // given string among its attribute values, or null until one arrives. Callers
            // therefore use ?. inside await.
            fun event(exitOrClick: String) = events.map { it.attributes.orEmpty() }.firstOrNull { it["current_screen"] in setOf("Alarm", "Popular_songs") && exitOrClick in it.values }
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val ui = AllWindows()
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(check: () -> Boolean): Boolean {
                // 400 tries with a 20 ms sleep each gives about 8 seconds plus frame time before
                // returning false. Frames and layout run before each check so that it sees the
                // latest composition.
                repeat(400) { ui.frames(); ui.layout(); if (check()) return true; Thread.sleep(20) }
                return false
            }
            ui.awaitText("Today's bhakti")

            val link = "shrineapp://open/music/alarm?song_id=bhajan_ganesh_aarti&song_title=Ganesh%20Aarti"
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
            assertTrue("alarm: ${tags()}", await { "music_set_alarm_save" in tags() })
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // Notifications are granted but exact alarms are withheld, so Save stops at the
            // exact-alarm sheet.
            ShadowAlarmManager.setCanScheduleExactAlarms(false)
            ui.click("music_set_alarm_save")
            assertTrue("exact alarm sheet: ${tags()}", await { "music_alarm_exact_perm_skip_link" in tags() })
            // its close header closes it
            ui.click("music_alarm_exact_perm_close_button")
            assertTrue("closed: ${tags()}", await { "music_alarm_exact_perm_skip_link" !in tags() })
            ui.click("music_set_alarm_save")
            assertTrue("exact alarm sheet again: ${tags()}", await { "music_alarm_exact_perm_skip_link" in tags() })
            ui.click("music_alarm_exact_perm_skip_link")
            assertTrue("skip: $events", await { event("Dismiss")?.get("element_name") == "Exact_alarm_permission" })
            ui.click("music_set_alarm_save")
            assertTrue("exact alarm sheet again: ${tags()}", await { "music_alarm_exact_perm_cta_allow" in tags() })
            ui.click("music_alarm_exact_perm_cta_allow")
            assertTrue("allow: $events", await { event("CTA")?.let { it["element_name"] == "Exact_alarm_permission" && it["navigation_tab"] == "set_alarm" } == true })
            // back from the settings page still without exact alarms: the failure is reported and the sheet shows again
            controller.pause().resume()
            assertTrue("failed: $events", await {
                events.map { it.attributes.orEmpty() }.any { it["action_type"] == "Failed" && it["element_name"] == "Exact_alarm_permission" && it["failure_reason"] == "permission_denied" } &&
                    "music_alarm_exact_perm_cta_allow" in tags()
            })
            ui.click("music_alarm_exact_perm_close_button")
            ui.click("music_song_row_bhajan_ganesh_aarti")
            // Both conditions must hold: the alarm songs list is shown and the alarm's save button
            // is gone, so the list has replaced the alarm screen.
            assertTrue("alarm songs: ${tags()}", await { "music_song_row_bhajan_achyutam" in tags() && "music_set_alarm_save" !in tags() })
            ui.click("music_list_back")
            // element_details must be a string that starts with "song_count: " and names Achyutam,
            // one of the songs the list showed.
            assertTrue("back: $events", await { (event("app_back_click")?.get("element_details") as? String)?.run { startsWith("song_count: ") && "Achyutam" in this } == true })
            assertTrue("alarm again: ${tags()}", await { "music_set_alarm_save" in tags() })
            ui.click("music_song_row_bhajan_ganesh_aarti")
            assertTrue("alarm songs again: ${tags()}", await { "music_song_row_bhajan_achyutam" in tags() })
            ui.click("music_song_row_bhajan_achyutam")
            assertTrue("alarm with the picked song: ${tags()}", await { "music_set_alarm_save" in tags() && "music_song_row_bhajan_achyutam" in tags() })
            ui.click("music_set_alarm_back")
            assertTrue("alarm back: $events", await { events.any { it.attributes.orEmpty().let { a -> a["current_screen"] == "Alarm" && a["exit_type"] == "app_back_click" && a["navigation_tab"] == "set_alarm" } } })
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
            // The repeated link must show the alarm with the linked song again, not the song
            // picked before.
            assertTrue("alarm once more: ${tags()}", await { "music_set_alarm_save" in tags() && "music_song_row_bhajan_ganesh_aarti" in tags() })
            // with the stand-in gone, the alarm songs fail to load: the failure is reported (Popular_songs)
            stub.stop()
            ui.click("music_song_row_bhajan_ganesh_aarti")
            assertTrue("load failure: $events", await { events.map { it.attributes.orEmpty() }.any { it["current_screen"] == "Popular_songs" && it["action_type"] == "Failed" && it["song_count"] == "0" && !(it["failure_reason"] as? String).isNullOrBlank() } })
        } finally {
            // Wrapped in runCatching because the stub has normally been stopped already.
            runCatching { stub.stop() }
        }
    }
}
