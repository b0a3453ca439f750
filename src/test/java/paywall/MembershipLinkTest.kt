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
import testing.Backend
import testing.AllWindows

/**
 * The app opened by a signed-in user from the `membership` link (Route.MEMBERSHIP, Screen.Subscription): the first
 * commit's membership manage page (paywall2.MembershipManageScreen) shows the backend's header and the widget telling
 * the user holds no membership; with no purchase there is no cancel flow, so no cancel link.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class MembershipLinkTest {
    @Test
    fun membershipLinkShowsAnUnpaidUserNoMembership() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543271")) }
            bindMediaSessions(app)
            val link = Uri.parse("shrineapp://open/membership")
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)).setup()
            val ui = AllWindows()
            assertTrue("the membership page: ${ui.texts()}", ui.awaitText("No active membership"))
            assertTrue("मेरी सदस्यता" in ui.texts())
            ui.node("paywall_membership_back_button")
            assertFalse(ui.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "paywall_membership_cancel_link" })
        } finally {
            stub.stop()
        }
    }
}
