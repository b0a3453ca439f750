/*
 * Starts Koin with an AnalyticsTracker built as a dynamic proxy that records trackWidget calls,
 * along with the HTTP client, a PlaybackController and MusicApiClient. The test shows
 * MusicPlaylistScreen for one playlist, then removes it from composition by flipping a state flag,
 * which is how the page is left. It expects exactly one recorded call with Action.EXIT and checks
 * that call's screen and properties. Koin and the backend are set up in the constructor, so each
 * test instance gets its own, and tearDown stops both.
 */
package app.music

import analytics4.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.compose.rememberNavController
import app.flow5.MusicApiClient
import app.music.player.PlaybackController
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.fennevia.common.navigation.Screen
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.bindMediaSessions
import testing.Backend
import testing.ComposeScreen

/** Leaving a playlist's page (MusicL2) sends its page-exit event with the page's audio type. */
@RunWith(RobolectricTestRunner::class)
class MusicPlaylistExitTest {
    private val stub = Backend.start()
    private val client = Backend.client()
    /** The trackWidget calls (screen, widget, action, properties) the page made. */
    private val widgetEvents = mutableListOf<List<Any?>>()

    init {
        bindMediaSessions(RuntimeEnvironment.getApplication())
        // Stops any Koin context left by an earlier test before startKoin.
        stopKoin()
        startKoin { modules(module {
            single<AnalyticsTracker> {
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { proxy, method, args ->
                    if (method.name == "trackWidget" && args!!.size == 4 && args[3] is Map<*, *>) widgetEvents += args.toList()
                    // equals is answered by identity and hashCode with the identity hash; every
                    // other call, trackWidget included, returns null.
                    when (method.name) { "equals" -> proxy === args!![0]; "hashCode" -> System.identityHashCode(proxy); else -> null }
                } as AnalyticsTracker
            }
            single { client }
            single { PlaybackController(RuntimeEnvironment.getApplication()) }
            single { MusicApiClient(client, client, "1") }
        }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        client.close()
        stub.stop()
    }

    @Test
    fun leavingPlaylistSendsExit() {
        val shown = mutableStateOf(true)
        val screen = ComposeScreen {
            val nav = rememberNavController()
            // Once shown is false this branch is skipped, which disposes the screen's composition.
            if (shown.value) MusicPlaylistScreen(nav, Screen.MusicPlaylist("music_bhajans", "krishna"))
        }
        // Waits for text from the loaded playlist, so the page is in place before it is left.
        assertTrue(screen.texts().toString(), screen.awaitText("Achyutam Keshavam"))
        shown.value = false
        // Recomposes after the flag change, so the disposal and its exit event happen before
        // widgetEvents is read.
        screen.frames()
        // single fails if no EXIT call, or more than one, was recorded.
        val exit = widgetEvents.single { it[2] == Action.EXIT }
        assertEquals(ScreenName.MUSIC_L2, exit[0])
        val properties = exit[3] as Map<*, *>
        assertEquals("MusicL2", properties[EventProperty.CURRENT_SCREEN])
        assertEquals("krishna", properties[EventProperty.CATEGORY_DETAILS])
    }
}
