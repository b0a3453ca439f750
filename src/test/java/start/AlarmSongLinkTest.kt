package start

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Backend
import testing.WindowSemantics

/**
 * A signed-in user opens the alarm link for a song: a tap on the song opens the songs offered for alarms
 * (Screen.BrowseMusicForAlarm), and picking one sets up the alarm with it.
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
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543214")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val ui = WindowSemantics { controller.get().window.decorView }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(check: () -> Boolean): Boolean {
                repeat(400) { ui.frames(); ui.layout(); if (check()) return true; Thread.sleep(20) }
                return false
            }
            ui.awaitText("Today's bhakti")

            val link = "shrineapp://open/music/alarm?song_id=bhajan_ganesh_aarti&song_title=Ganesh%20Aarti"
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
            assertTrue("alarm: ${tags()}", await { "music_set_alarm_save" in tags() })
            ui.click("music_song_row_bhajan_ganesh_aarti")
            assertTrue("alarm songs: ${tags()}", await { "music_song_row_bhajan_achyutam" in tags() && "music_set_alarm_save" !in tags() })
            ui.click("music_song_row_bhajan_achyutam")
            assertTrue("alarm with the picked song: ${tags()}", await { "music_set_alarm_save" in tags() && "music_song_row_bhajan_achyutam" in tags() })
        } finally {
            stub.stop()
        }
    }
}
