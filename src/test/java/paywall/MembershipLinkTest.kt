@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package paywall

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import app.strings.StringResourceFactory
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.fennevia.v2.main.MainActivity
import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Config
import start.ProvidersTestRunner
import start.bindMediaSessions
import testing.Backend
import testing.AllWindows
import testing.RecordingAnalytics

/**
 * The app opened by a signed-in user who holds a membership (the test's seed gives the user one) from the `membership`
 * link (Route.MEMBERSHIP, Screen.Subscription): the first commit's membership manage page
 * (paywall2.MembershipManageScreen) shows the backend's header, the active membership and its cancel link; the link
 * opens the cancel flow's steps: the retention video, whose proceed button opens the confirm dialog, whose keep-plan
 * button closes it (back on the page), and whose cancel button posts the cancel
 * for the membership's subscription (the stand-in cancels only the caller's own): the page loads again and shows the
 * membership cancelled, with no cancel link; the cancel's success is reported with the statuses before and after.
 * Then back on Home, the side menu shows the member's card, whose help icon opens the help centre sheet.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class MembershipLinkTest {
    @get:Rule val dir = TemporaryFolder()
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()

    private val recorder = RecordingAnalytics(events)

    @Test
    fun membershipLinkCancelsTheUsersMembership() {
        val app = RuntimeEnvironment.getApplication()
        val seed = Backend.seed()
        val validTill = System.currentTimeMillis() / 1000 + 30 * 86_400
        seed.add("memberships", JsonParser.parseString("""{"9876543271":{"subscription_id":"sub_271","valid_till":$validTill}}"""))
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543271")) }
            bindMediaSessions(app)
            CAM.reset()
            val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(recorder)).ioDispatcher(Dispatchers.Unconfined).build()), app)
            loadKoinModules(module { single { tracker }; single<AnalyticsTracker> { tracker } })
            val link = Uri.parse("shrineapp://open/membership")
            val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)).setup()
            val ui = AllWindows()
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(check: () -> Boolean): Boolean {
                repeat(400) { ui.frames(); ui.layout(); if (check()) return true; Thread.sleep(20) }
                return false
            }
            assertTrue("the membership page: ${ui.texts()}", ui.awaitText("Membership active"))
            assertTrue("मेरी सदस्यता" in ui.texts())
            ui.node("paywall_membership_back_button")

            // The cancel link, the retention video's proceed, the confirm dialog.
            fun toConfirm() {
                ui.click("paywall_membership_cancel_link")
                assertTrue("the retention video: ${tags()}", await { "paywall_membership_retention_proceed" in tags() })
                assertTrue("paywall_media_widget" in tags())
                ui.click("paywall_membership_retention_proceed")
                assertTrue("the confirm dialog: ${tags()}", await { "paywall_membership_confirm_dialog" in tags() })
            }
            toConfirm()
            assertTrue("Cancel your membership?" in ui.texts())
            // Keep plan closes the confirm dialog and leaves the membership as it was.
            ui.click("paywall_membership_keep_plan")
            assertTrue("dialog closed: ${tags()}", await { "paywall_membership_confirm_dialog" !in tags() })
            assertTrue("Membership active" in ui.texts() && "paywall_membership_retention_video" !in tags())

            toConfirm()
            ui.click("paywall_membership_confirm_cancel")
            assertTrue("the cancelled membership: ${ui.texts()}", ui.awaitText("Membership cancelled"))
            assertFalse("paywall_membership_cancel_link" in tags())
            val cancelled = events.map { it.attributes.orEmpty() }.single { it["membership_status_after"] != null }
            assertEquals("active", cancelled["membership_status_before"])
            assertEquals("cancelled", cancelled["membership_status_after"])
            assertEquals("Cancel_confirmation", cancelled["section_name"])

            // Back on Home, the side menu (the header's profile button) shows the member's card (the membership holds
            // till valid_till); its help icon opens the help centre sheet with its texts.
            controller.get().onBackPressedDispatcher.onBackPressed()
            assertTrue("Home: ${ui.texts()}", ui.awaitText("Today's bhakti"))
            ui.click("bhakti_home_open_profile_button")
            assertTrue("the member card: ${tags()}", await { "profile_menu_membership_help" in tags() })
            assertTrue("${tags()} ${ui.texts()}", "profile_menu_vip_section" in tags() && "sub_271" in ui.texts())
            ui.click("profile_menu_membership_help")
            assertTrue("the help centre: ${tags()}", await { "profile_help_center_sheet" in tags() })
            val texts = listOf(19, 18, 17, 16).map { runBlocking { getString(StringResourceFactory(it)() as StringResource) } }
            assertTrue("$texts in ${ui.texts()}", ui.texts().containsAll(texts))
        } finally {
            stub.stop()
        }
    }
}
