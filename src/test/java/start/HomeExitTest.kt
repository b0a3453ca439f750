@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package start

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import android.content.Intent
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.fennevia.v2.main.MainActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Backend
import testing.RecordingAnalytics
import testing.WindowSemantics

/**
 * A signed-in user opens the Home tab (its entry sent) and leaves it (its feed shown) for the Puja tab: Home's page-exit event goes
 * through the app's CamAnalyticsTracker and CAM to the analytics clients, with the feed's load time.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class HomeExitTest {
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()

    private val recorder = RecordingAnalytics(events)

    @Test
    fun leavingHomeSendsItsExit() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            // CAM with a recording client in place of the app's SDK clients
            CAM.reset()
            val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(recorder)).ioDispatcher(Dispatchers.Unconfined).build()), app)
            loadKoinModules(module { single { tracker }; single<AnalyticsTracker> { tracker } })

            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val root = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().window.decorView
            val ui = WindowSemantics { root }
            assertTrue("the feed: ${ui.texts()}", ui.awaitText("Today's bhakti"))
            ui.click("app_bottom_nav_item_1")
            Backend.awaitMain({ events.map { it.eventIdentifiers.eventName } }) { events.any { it.eventIdentifiers.eventName == "Home_Page_Exit" } }

            // its entry was sent as a viewed Page_load of Home
            val entry = events.first { it.eventIdentifiers.eventName == "Home_Page_Entry" }.attributes.orEmpty()
            assertEquals("viewed", entry["action_type"])
            assertEquals("Page_load", entry["element_type"])
            val exit = events.single { it.eventIdentifiers.eventName == "Home_Page_Exit" }.attributes.orEmpty()
            assertEquals("Page_load", exit["element_type"])
            assertEquals("Home", exit["element_name"])
            assertEquals("Home", exit["current_screen"])
            assertTrue("a load time: $exit", (exit["page_load_time_ms"] as String).toLong() >= 0)
        } finally {
            stub.stop()
        }
    }
}
