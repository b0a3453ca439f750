/*
 * Requests a real OTP from the in-process backend, then drives LoginOtpScreen first with a wrong
 * code and then with the right one. The wrong code is the real one with its first digit swapped
 * between 0 and 1, so it has the same length but can never match. The Config reuses the Play
 * services shadow from SmsOtpReceiverTest, so starting the SMS retriever succeeds on the
 * Robolectric host. Unlike the email and choice tests, this one passes the DeeplinkHandler to the
 * screen directly and never starts Koin.
 */
package app.auth.otp

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.auth.AuthRepository
import app.coroutine.LoginViewModel
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.talbevik.model.ClientHolder
import backendstub.BackendStub
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.SessionTimer
import deeplink.DeeplinkAnalytics
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Backend
import testing.ComposeScreen

/**
 * The OTP screen (Screen.OtpVerification, reached from Screen.Login) as the nav graph shows it:
 * the code typed, Verify, then Home's tab 2 with no way back to the code entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SmsOtpReceiverTest.PlayServicesSmsRetriever::class], instrumentedPackages = ["com.google.android.gms.internal.auth-api-phone"])
class LoginOtpScreenTest {
    /**
     * Fresh directory for the DataStore file that TokenManager writes.
     */
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub = Backend.start()
    private val client = Backend.client()

    /**
     * No stopKoin here, because this test never starts Koin.
     */
    @After
    fun tearDown() {
        client.close()
        stub.stop()
    }

    /** A wrong code shows the backend's error and stays; the right one signs in and opens Home. */
    @Test
    fun wrongCodeStaysRightCodeSignsInToHome() {
        val auth = AuthRepository(ClientHolder(client))
        // The flow is collected to its end before composing, so the code exists on the backend
        // before the screen opens.
        runBlocking { auth.generateOtpFlow("91", "9876543260").toList() }
        // The code the backend sent for this country code and number, read directly from the
        // backend.
        val otp = BackendStub.lastOtp("91", "9876543260")!!
        val tracker = Backend.quietTracker()
        val tokens = TokenManager(Backend.store(dir, "auth"), tracker) { null }
        val viewModel = LoginViewModel(auth, tokens, AppPreferences(app), tracker)
        // Built directly and handed to the screen as an argument, so no Koin context is needed.
        val deeplinks = DeeplinkHandler(AppPreferences(app), DeeplinkAnalytics(tracker), SessionTimer(), app)
        lateinit var nav: NavHostController
        val screen = ComposeScreen {
            nav = rememberNavController()
            // Starting at Login and then navigating leaves Login below the OTP screen on the back
            // stack, as in the app.
            NavHost(nav, startDestination = Screen.Login) {
                composable<Screen.Login> {}
                composable<Screen.OtpVerification> { LoginOtpScreen(nav, it.toRoute<Screen.OtpVerification>().mobileNumber, viewModel, deeplinks, tracker) }
                composable<Screen.Home> {}
            }
        }
        // The number travels as the route argument that the OtpVerification destination reads
        // through toRoute.
        nav.navigate(Screen.OtpVerification("9876543260"))
        // Lets the new destination compose before the test types into its field.
        screen.frames()

        // For example, "482913" becomes "082913" and "012345" becomes "112345": same length,
        // always different.
        screen.type("auth_otp_field", if (otp.startsWith("0")) "1" + otp.drop(1) else "0" + otp.drop(1))
        screen.click("auth_otp_cta_verify")
        // The node lookup throws while the error message is absent, so runCatching turns it into a
        // condition the wait can poll.
        Backend.awaitMain({ viewModel.uiState.value }) { runCatching { screen.node("auth_track_otp_entry_message") }.isSuccess }
        // A refused code must keep the user on the verification screen.
        assertTrue(nav.currentDestination!!.hasRoute<Screen.OtpVerification>())

        screen.type("auth_otp_field", otp)
        screen.click("auth_otp_cta_verify")
        Backend.awaitMain({ "${nav.currentDestination?.route} ${viewModel.uiState.value}" }) { nav.currentDestination?.hasRoute<Screen.Home>() == true }
        // Verification lands on Home with tab 2 selected.
        assertEquals(2, nav.currentBackStackEntry!!.toRoute<Screen.Home>().tabIndex)
        // No OTP entry is left, so Back from Home cannot return to the code entry.
        assertFalse(nav.currentBackStack.value.any { it.destination.hasRoute<Screen.OtpVerification>() })
        // The saved session carries the number the user signed in with.
        assertEquals("9876543260", runBlocking { tokens.loadSession() }!!.phoneNumber)
    }
}
