@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package start

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.music.player.PlaybackController
import app.preferences.TokenManager
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AllWindows
import testing.Backend
import testing.RecordingAnalytics

/**
 * A signed-in user opens the ringtone link: the list shows the stand-in's filters and ringtones; a tap on a
 * ringtone previews it and offers "Set", and "Set" without the write-settings permission asks for it in
 * the permission sheet; its allow opens the write-settings page, and back with the permission given the ringtone is set. Then a ringtone playlist link (the Ringtone route) and a ringtone player link (the RingtonePlayer
 * route, which hands over to the list) each show the stand-in's ringtones and play the one the link names.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class RingtoneLinkTest {
    @Test
    fun ringtoneLinkListsAndSetsThroughPermission() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543215")) }
            bindMediaSessions(app)
            val events = RecordingAnalytics().events
            CAM.reset()
            val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(RecordingAnalytics(events))).ioDispatcher(Dispatchers.Unconfined).build()), app)
            loadKoinModules(module { single { tracker }; single<AnalyticsTracker> { tracker } })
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

            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shrineapp://open/ringtone")).setPackage(app.packageName))
            assertTrue("ringtones: ${ui.texts()}", await { "Shri Krishna" in ui.texts() && "Achyutam Keshavam" in ui.texts() })
            ui.nodes().first { "Achyutam Keshavam" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                .config[SemanticsActions.OnClick].action!!()
            val preview = koin.get<PlaybackController>(named("ringtone"))
            assertTrue("preview: ${preview.state.value}", await { preview.state.value.currentSong?.id == "ringtone_achyutam" })
            assertTrue("set offered: ${tags()}", await { "ringtone_list_cta_set_ringtone" in tags() })
            // without the write-settings permission (Robolectric grants it unless told)
            shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
            ui.click("ringtone_list_cta_set_ringtone")
            assertTrue("permission sheet: ${tags()}", await { "ringtone_permission_sheet" in tags() })
            // the sheet's impression (the first commit's Bottomsheet one)
            assertTrue("impression: $events", await { events.any { it.attributes?.get("element_name") == "Ringtone_permission" && it.attributes?.get("element_type") == "Bottomsheet" } })
            // the sheet's allow (its last button) opens the write-settings page; given there, back in the app the parked
            // set goes on without a second tap: the stand-in's audio is written into a new MediaStore ringtone row
            // (Robolectric's resolver hands the row's stream here; its id is its resolver's count of inserts) and the
            // app keeps it as the ringtone it set (its success toast lasts 3 s, which the test's clock can run past)
            val written = java.io.ByteArrayOutputStream()
            for (id in 1..20) shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://media/external/audio/media/$id"), written)
            fun SemanticsNode.clickables(): List<SemanticsNode> = listOfNotNull(takeIf { SemanticsActions.OnClick in config }) + children.flatMap { it.clickables() }
            ui.node("ringtone_permission_sheet").clickables().last().config[SemanticsActions.OnClick].action!!()
            assertTrue("off to the settings page: ${tags()}", await { "ringtone_permission_sheet" !in tags() })
            assertTrue("settings page", shadowOf(app).nextStartedActivity?.action == android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS)
            shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
            controller.pause().resume()
            val prefs = koin.get<app.preferences.AppPreferences>()
            assertTrue("set: ${written.size()} bytes, ${shadowOf(app.contentResolver).insertStatements.map { it.uri }}", await { written.size() > 0 && runBlocking { prefs.lastSetRingtonePayload.first() }?.contains("ringtone_achyutam") == true })
            assertTrue("a ringtone row", shadowOf(app.contentResolver).insertStatements.last().contentValues.getAsInteger(MediaStore.Audio.Media.IS_RINGTONE) == 1)
            for ((link, title) in listOf("ringtone/playlist/krishna?ringtone_id=ringtone_hanuman_chalisa" to "Hanuman Chalisa", "ringtone/player?song_id=ringtone_shiv_tandav" to "Shiv Tandav Stotram")) {
                controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shrineapp://open/$link")).setPackage(app.packageName))
                assertTrue("$link plays: ${preview.state.value}", await { preview.state.value.currentSong?.title == title })
                assertTrue("$link ringtones: ${ui.texts()}", await { title in ui.texts() && "Achyutam Keshavam" in ui.texts() })
            }
        } finally {
            stub.stop()
        }
    }
}
