/*
 * Opens AlarmFullScreenActivity with only a title extra and a deeplink extra, and reaches its
 * views through WindowSemantics on the decor view. It clicks the listen-full control, then checks
 * which activity the screen asked to start, with what data and flag, and that the screen finishes
 * itself.
 */
package com.fennevia.features.music.platform

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.navigation.router.buildUri
import com.fennevia.common.navigation.Route
import com.fennevia.v2.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.WindowSemantics

/**
 * The alarm screen as the ringing notification's full-screen intent opens it (AlarmForegroundService):
 * it shows the song, and "Listen full" opens the app on the song's deeplink, marked as an alarm launch.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmFullScreenActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun listenFullOpensTheSongInTheApp() {
        // The id is encoded before buildUri, and this exact string must come back unchanged as the
        // started intent's dataString.
        val deeplink = Route.MUSIC_PLAYER.buildUri("song_id" to Uri.encode("s1"))
        val activity = Robolectric.buildActivity(AlarmFullScreenActivity::class.java,
            Intent(app, AlarmFullScreenActivity::class.java)
                .putExtra(AlarmFullScreenActivity.EXTRA_TITLE, "Om Jai Jagdish")
                .putExtra(AlarmFullScreenActivity.EXTRA_DEEPLINK, deeplink),
        ).setup().get()
        val screen = WindowSemantics { activity.window.decorView }
        // awaitText waits for the title to be drawn and returns whether it appeared; the title
        // comes only from the EXTRA_TITLE extra.
        assertTrue(screen.awaitText("Om Jai Jagdish"))

        screen.click("music_alarm_full_screen_listen_full_cta")
        // nextStartedActivity is null if the click started nothing, which makes the component
        // check below throw instead of compare.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals(deeplink, opened.dataString)
        // The false default makes a missing alarm-launch extra fail the check.
        assertTrue(opened.getBooleanExtra("extra_source_alarm", false))
        assertTrue(activity.isFinishing)
    }
}
