/*
 * Signs in a user on the backend from Backend.start, swaps the app's analytics tracker for a
 * CamAnalyticsTracker whose CAM sends every event to a recorder, then launches MainActivity and
 * taps the side menu's bookings item. It checks that exactly one My_bookings click event with the
 * expected section and screen is recorded, and that the bookings screen's tag appears. The order
 * matters: the session, CAM and the Koin override must be in place before the activity launches,
 * so the screens it builds see the signed-in user and the recording tracker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package app.profile2

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import android.content.Intent
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.fennevia.v2.main.MainActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellationException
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
import start.ProvidersTestRunner
import start.bindMediaSessions
import testing.Backend
import testing.RecordingAnalytics
import testing.WindowSemantics

/**
 * The side menu's bookings item (the backend stand-in's menu links it to shrineapp://open/booking_history): its tap
 * sends the Profile My bookings click through CamAnalyticsTracker and CAM to the analytics clients, and the link opens
 * the bookings page (the nav graph's BookingHistoryWebView destination).
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class SideMenuBookingsTest {
    /**
     * A copy-on-write list, so the test can iterate the events while new ones are appended,
     * without a ConcurrentModificationException.
     */
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()

    /**
     * The only CAM client configured below; the assertions read the events it records into events.
     */
    private val recorder = RecordingAnalytics(events)

    @Test
    fun bookingsItemSendsItsClickAndOpensBookings() {
        val app = RuntimeEnvironment.getApplication()
        // The backend is stopped in the finally block, so it goes away even when an assertion
        // fails.
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            // Reset comes first so the initialize call below, with the recorder as its only
            // client, is the CAM in use.
            CAM.reset()
            // Dispatchers.Unconfined starts CAM's IO work in the calling thread instead of a
            // background pool.
            val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(recorder)).ioDispatcher(Dispatchers.Unconfined).build()), app)
            // Binds the same instance both as CamAnalyticsTracker and as AnalyticsTracker, so code
            // asking for either type reaches the recorder.
            loadKoinModules(module { single { tracker }; single<AnalyticsTracker> { tracker } })

            // endless animations (the page's loader, shown until the WebView reports the page finished, which Robolectric's
            // never does) don't run, as in start/WebViewLinkTest
            WindowRecomposerPolicy.setFactory { view ->
                view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                    // Throwing cancels the infinite animation's coroutine instead of running it,
                    // so frames can settle while the loader is shown.
                    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
                })
            }
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val root = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().window.decorView
            val ui = WindowSemantics { root }
            ui.awaitText("Today's bhakti")
            ui.click("bhakti_home_open_profile_button")
            assertTrue("the menu's items: ${ui.texts()}", ui.awaitText("बुकिंग"))
            // Several menu rows share the profile_menu_item tag, so the row is picked by its text
            // and its OnClick action is invoked directly.
            ui.nodes().first {
                it.config.getOrNull(SemanticsProperties.TestTag) == "profile_menu_item" &&
                    "बुकिंग" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text }
            }.config[SemanticsActions.OnClick].action!!()
            Backend.awaitMain({ events.map { it.eventIdentifiers.eventName } }) { events.any { it.attributes.orEmpty()["element_name"] == "My_bookings" } }

            // single() fails if the tap sent no My_bookings click, or more than one.
            val click = events.single { it.attributes.orEmpty()["element_name"] == "My_bookings" }.attributes.orEmpty()
            assertEquals("User_info", click["section_name"])
            assertEquals("Profile", click["current_screen"])
            val tags = { ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) } }
            // Up to 100 frame passes, 20 ms apart, for the bookings screen's tag.
            assertTrue("the bookings page: ${tags()}", (1..100).any { ui.frames(); Thread.sleep(20); "booking_history_screen" in tags() })
        } finally {
            stub.stop()
        }
    }
}
