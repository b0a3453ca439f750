package paywall

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.ProvidersTestRunner
import start.bindMediaSessions
import testing.AllWindows
import testing.Backend

/**
 * The app opened by a signed-in user from the `membership_gate` link (Route.MEMBERSHIP_GATE): the gate asks the
 * backend for the membership (CampaignManager), which a user who never paid doesn't hold, so the gate gives way to
 * the subscription paywall with the backend's plans (the purchase from there: PaywallLinkTest).
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class MembershipGateLinkTest {
    @Test
    fun gateLinkSendsAnUnpaidUserToThePlans() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543272")) }
            bindMediaSessions(app)
            val link = Uri.parse("shrineapp://open/membership_gate?entry_source=home_banner")
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)).setup()
            val ui = AllWindows()
            assertTrue("the paywall's plans: ${ui.texts()}", ui.awaitText("Yearly"))
            assertTrue(listOf("Temple Plus VIP Membership", "Monthly", "Continue").all { it in ui.texts() })
            assertFalse(ui.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "membership_gate_screen" })
        } finally {
            stub.stop()
        }
    }
}
