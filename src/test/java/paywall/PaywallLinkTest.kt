package paywall

import android.content.Intent
import android.net.Uri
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
import start.ProvidersTestRunner
import start.bindMediaSessions
import testing.Backend
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import testing.Semantics

/**
 * The app (MainApplication, then MainActivity) opened by a signed-in user from the paywall link that the
 * ringtone list builds (Route.PAYWALL: service all, subscription): the paywall shows the backend's plans.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PaywallLinkTest {
    @Test
    fun paywallLinkShowsThePlans() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543270")) }
            bindMediaSessions(app)
            val link = Uri.parse("shrineapp://open/paywallv2?service=all&paywall_type=subscription&entry_source=ringtone")
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)).setup()
            val ui = AllWindows()
            assertTrue("the paywall's plans: ${ui.texts()}", ui.awaitText("Yearly"))
            assertTrue(listOf("Temple Plus VIP Membership", "Monthly", "₹99 / month", "₹899 / year").all { it in ui.texts() })
        } finally {
            stub.stop()
        }
    }
}

/** The Compose content of every window the app shows (the screen, and sheets and dialogs in their own windows). */
private class AllWindows : Semantics() {
    override fun roots(): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.filterIsInstance<View>().flatMap(::composeRoots)
    }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
