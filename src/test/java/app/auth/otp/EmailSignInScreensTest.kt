/*
 * Drives the email sign-in screens through a real NavHost and a LoginViewModel backed by the
 * in-process backend, typing into tagged fields and clicking tagged buttons through ComposeScreen.
 * The test first sends "devotee@mail" and checks that the app stays on EmailLogin and the backend
 * records no code. It then sends a full address, reads the code the backend recorded through
 * BackendStub.lastOtp, types it in and verifies it. Koin is restarted with the tracker and a
 * DeeplinkHandler before composing because the screens resolve these from Koin.
 */
package app.auth.otp

import analytics4.AnalyticsTracker
import android.app.Application
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.auth.AuthRepository
import app.coroutine.LoginViewModel
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.talbevik.model.ClientHolder
import auth.EmailOtpVerificationScreen
import backendstub.BackendStub
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.SessionTimer
import deeplink.DeeplinkAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * Email sign-in as the nav graph shows it: EmailLogin (the address, Send OTP), then
 * EmailOtpVerification (the code, Verify), then Home's tab 2 with no way back to the code entry.
 */
@RunWith(RobolectricTestRunner::class)
class EmailSignInScreensTest {
    /**
     * Gives each test a fresh directory, so the DataStore files from Backend.store never carry a
     * saved session from one test into another.
     */
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Started at construction, so each test instance has its own backend; tearDown closes the
     * client before stopping it.
     */
    private val stub = Backend.start()
    private val client = Backend.client()

    @After
    fun tearDown() {
        // Clears the Koin context this test started, so the next test's startKoin finds none.
        stopKoin()
        client.close()
        stub.stop()
    }

    /** An address without a domain gets no OTP; a full one gets it, and its code signs in by email. */
    @Test
    fun emailAndCodeSignInToHome() {
        val tracker = Backend.quietTracker()
        // The same TokenManager goes into the view model, so the session it saves after
        // verification can be read back at the end.
        val tokens = TokenManager(Backend.store(dir, "auth"), tracker) { null }
        val viewModel = LoginViewModel(AuthRepository(ClientHolder(client)), tokens, AppPreferences(app), tracker)
        // what the screens take from the app's Koin modules
        stopKoin()
        startKoin { modules(module {
            single<AnalyticsTracker> { tracker }
            single { DeeplinkHandler(AppPreferences(app), DeeplinkAnalytics(tracker), SessionTimer(), app) }
        }) }
        // Assigned inside the composition, so it may only be read after ComposeScreen has composed
        // the NavHost.
        lateinit var nav: NavHostController
        val screen = ComposeScreen {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screen.EmailLogin) {
                composable<Screen.EmailLogin> { EmailLoginScreen(nav, viewModel) }
                // The address comes from the typed route argument, so this screen verifies the
                // address that was actually sent.
                composable<Screen.EmailOtpVerification> { EmailOtpVerificationScreen(nav, it.toRoute<Screen.EmailOtpVerification>().email, viewModel) }
                // Home is left empty because the test only checks that its route is reached and
                // reads its tabIndex.
                composable<Screen.Home> {}
            }
        }

        screen.type("auth_email_login_email_field", "devotee@mail")
        screen.click("auth_email_login_cta_send_otp")
        // There is no wait here: staying on EmailLogin, together with no recorded code for that
        // address below, shows that no OTP request went out.
        assertTrue(nav.currentDestination!!.hasRoute<Screen.EmailLogin>())
        assertNull(BackendStub.lastOtp("email", "devotee@mail"))

        screen.type("auth_email_login_email_field", "devotee@mail.example")
        screen.click("auth_email_login_cta_send_otp")
        // Waits on the main thread instead of asserting at once, because sending the code needs a
        // backend round trip before navigation happens.
        Backend.awaitMain({ "${nav.currentDestination?.route} ${viewModel.uiState.value}" }) { nav.currentDestination?.hasRoute<Screen.EmailOtpVerification>() == true }
        assertEquals("devotee@mail.example", nav.currentBackStackEntry!!.toRoute<Screen.EmailOtpVerification>().email)

        // Codes sent by email are recorded under "email" and the address, instead of a country
        // code and a number.
        screen.type("auth_email_otp_field", BackendStub.lastOtp("email", "devotee@mail.example")!!)
        screen.click("auth_email_otp_cta_verify")
        Backend.awaitMain({ "${nav.currentDestination?.route} ${viewModel.uiState.value}" }) { nav.currentDestination?.hasRoute<Screen.Home>() == true }
        assertEquals(2, nav.currentBackStackEntry!!.toRoute<Screen.Home>().tabIndex)
        // The code-entry screen must be gone from the back stack, so Back from Home cannot return
        // to it.
        assertFalse(nav.currentBackStack.value.any { it.destination.hasRoute<Screen.EmailOtpVerification>() })
        // loadSession is called inside runBlocking, and the saved session must record "email" as
        // its login mode.
        assertEquals("email", runBlocking { tokens.loadSession() }!!.lastLoginMode)
    }
}
