/*
 * Drives the paywall link through back presses when the seeded paywall page carries an exit popup.
 * The seed is edited before the backend starts, so the page it serves includes the popup. The
 * session is saved before the activity is built, so the link opens for a signed-in user. The local
 * helpers tags and await poll the Compose trees of all windows. The popup's appearance, its
 * dismissal and the paywall's close are checked as three separate waits, each on the test tags a
 * step should add or remove.
 */
package paywall

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.ProvidersTestRunner
import start.bindMediaSessions
import testing.AllWindows
import testing.Backend

/**
 * The paywall link (as PaywallLinkTest opens it) when the backend's page has an exit popup: the first back shows the
 * popup; once it is dismissed, the next back closes the paywall (the popup shows once), back to Home.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PaywallExitPopupTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun theExitPopupShowsOnceThenBackClosesThePaywall() {
        val app = RuntimeEnvironment.getApplication()
        val seed = Backend.seed()
        // Adds the popup to the default page of the seed object. This has to happen before
        // Backend.start reads the seed file, or the page served would have no popup.
        seed.getAsJsonObject("paywall_pages").getAsJsonObject("default")
            .add("popup", JsonParser.parseString("""{"header":[{"text":"Wait! VIP is one tap away"}]}"""))
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            // runBlocking waits for sign-in and the session save to finish, so the MainActivity
            // built below already finds a saved session.
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543270")) }
            bindMediaSessions(app)
            val link = Uri.parse("shrineapp://open/paywallv2?service=all&paywall_type=subscription&entry_source=ringtone")
            // setup() takes the activity through create, start and resume, with the paywall link
            // as the intent data.
            val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)).setup()
            val ui = AllWindows()
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(check: () -> Boolean): Boolean {
                // Polls up to 400 times with a 20 ms sleep, about 8 seconds plus frame time,
                // advancing frames and layout before each check. It returns false instead of
                // throwing, so the assert message can print the tags seen at that moment.
                repeat(400) { ui.frames(); ui.layout(); if (check()) return true; Thread.sleep(20) }
                return false
            }
            assertTrue("the paywall's plans: ${ui.texts()}", ui.awaitText("Yearly"))

            // The first back goes through the activity's dispatcher, and the test expects the
            // popup here rather than a close.
            controller.get().onBackPressedDispatcher.onBackPressed()
            assertTrue("the exit popup: ${tags()}", await { "paywall_exit_popup" in tags() } && "Wait! VIP is one tap away" in ui.texts())
            // The popup is dismissed through the latest dialog Robolectric recorded, so this step
            // depends on the popup being shown as a dialog window.
            ShadowDialog.getLatestDialog().onBackPressed()
            assertTrue("the popup dismissed: ${tags()}", await { "paywall_exit_popup" !in tags() })
            controller.get().onBackPressedDispatcher.onBackPressed()
            // The second back comes after the popup was already shown, so the expected result is
            // the paywall_page tag going away and then Home's text.
            val closed = await { "paywall_page" !in tags() }
            assertTrue("back closes the paywall, no popup again: ${tags()}", closed && ui.awaitText("Today's bhakti"))
        } finally {
            // Stopped in finally so that a failed assertion does not leave the backend running.
            stub.stop()
        }
    }
}
