/*
 * Builds a small NavHost with Home, MembershipGate and Paywall destinations, plus the Koin graph
 * the gate resolves. It signs a user in against the in-process backend with a client that adds the
 * stored session's bearer token to each request. Once composition starts, it navigates to the gate
 * and waits on the main looper until Paywall is current. Then it checks the Paywall route's
 * arguments and that back leads to Home. Each test instance starts its own backend and client, and
 * tearDown stops them along with Koin.
 */
package subscription

import analytics4.AnalyticsTracker
import android.app.Application
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.auth.AuthRepository
import app.membership.CampaignManager
import app.membership.MembershipApiClient
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.talbevik.model.ClientHolder
import backendstub.BackendStub
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.SessionTimer
import deeplink.DeeplinkAnalytics
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend
import testing.ComposeScreen

/**
 * The membership gate (Screen.MembershipGate) in front of a members-only deeplink, with the
 * membership the backend answers for a user signed in by phone OTP.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipGateScreenTest {
    /**
     * Holds the DataStore file where the token manager keeps the session.
     */
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Started when the instance is built; JUnit builds one instance per test, so each test gets
     * its own backend.
     */
    private val stub: BackendStub = Backend.start()
    private val client = Backend.client()

    @After
    fun tearDown() {
        // Koin's context is global, so it is stopped here even when the test fails.
        stopKoin()
        client.close()
        stub.stop()
    }

    /** A user without a membership is sent to the subscription paywall, which carries on to the deeplink; back skips the gate. */
    @Test
    fun nonMemberGoesToThePaywallNotTheDestination() {
        val tracker = Backend.quietTracker()
        val tokens = TokenManager(Backend.store(dir, "auth"), tracker) { null }
        runBlocking { tokens.saveSession(Backend.signInByOtp(AuthRepository(ClientHolder(client)), "9876543260")) }
        // The stored session's bearer token, as the app's HeaderInjector adds it.
        client.plugin(HttpSend).intercept { request ->
            tokens.loadSession()?.let { request.headers["Authorization"] = "Bearer ${it.accessToken}" }
            execute(request)
        }
        // what the gate takes from the app's Koin modules
        stopKoin()
        startKoin { modules(module {
            single<AnalyticsTracker> { tracker }
            single { AppPreferences(app) }
            // get() resolves the AppPreferences single declared above.
            single { CampaignManager(MembershipApiClient(client), get()) }
            single { DeeplinkHandler(get(), DeeplinkAnalytics(tracker), SessionTimer(), app) }
        }) }
        // Assigned during the first composition and read afterwards by the wait and the checks.
        lateinit var nav: NavHostController
        ComposeScreen {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screen.Home()) {
                composable<Screen.Home> {}
                composable<Screen.MembershipGate> { val gate = it.toRoute<Screen.MembershipGate>(); MembershipGateScreen(nav, gate.next, gate.entrySource) }
                composable<Screen.Paywall> {}
            }
            // Navigating from an effect runs it after the NavHost has set its graph; the gate then
            // decides where to go on its own.
            androidx.compose.runtime.LaunchedEffect(Unit) { nav.navigate(Screen.MembershipGate(next = "fennevia://music/library", entrySource = "home_banner")) }
        }
        // Runs the main looper for up to 20 s; on timeout, the failure message shows the current
        // route.
        Backend.awaitMain({ nav.currentDestination?.route }) { nav.currentDestination?.hasRoute<Screen.Paywall>() == true }
        // The gate passes on entrySource and next, and adds service "all" and paywall type
        // "subscription".
        assertEquals(
            Screen.Paywall(service = "all", paywallType = "subscription", entrySource = "home_banner", next = "fennevia://music/library"),
            nav.currentBackStackEntry!!.toRoute<Screen.Paywall>(),
        )
        // Popping the paywall returns to Home, which shows that the gate did not stay on the back
        // stack.
        nav.popBackStack()
        assertTrue(nav.currentDestination!!.hasRoute<Screen.Home>())
    }
}
