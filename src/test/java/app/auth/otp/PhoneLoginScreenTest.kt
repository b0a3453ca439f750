package app.auth.otp

import analytics4.AnalyticsTracker
import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.auth.AuthRepository
import app.auth.analytics.LoginTrigger
import app.coroutine.LoginViewModel
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.talbevik.model.ClientHolder
import backendstub.BackendStub
import com.a4b.cam.constants.EventProperty
import com.fennevia.common.navigation.Screen
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend
import testing.ComposeScreen

/**
 * The phone sign-in screen (Screen.Login) as the nav graph shows it: the number typed, Get OTP,
 * then on to OTP verification for that number once the backend has sent the code.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginScreenTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub = Backend.start()
    private val client = Backend.client()

    @After
    fun tearDown() {
        client.close()
        stub.stop()
    }

    /**
     * Only ten digits enable Get OTP (other characters are dropped); the OTP sent opens its verification. The screen's
     * entry impression (LoginScreenTracker) goes once, however often the screen recomposes, with the login trigger as given.
     */
    @Test
    fun tenDigitsGetAnOtpAndOpenItsVerification() {
        val events = mutableListOf<Map<*, *>>()
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { proxy, method, args ->
            if (method.name == "trackWidget" && args!![3] is Map<*, *>) events += args[3] as Map<*, *>
            when (method.name) { "equals" -> proxy === args!![0]; "hashCode" -> System.identityHashCode(proxy); else -> null }
        } as AnalyticsTracker
        val viewModel = LoginViewModel(AuthRepository(ClientHolder(client)), TokenManager(Backend.store(dir, "auth"), tracker) { null }, AppPreferences(app), tracker)
        lateinit var nav: NavHostController
        val screen = ComposeScreen {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screen.Login) {
                composable<Screen.Login> { PhoneLoginScreen(nav, viewModel, tracker) }
                composable<Screen.OtpVerification> {}
            }
        }
        screen.type("auth_login_mobile_field", "98765-4325")
        assertFalse(screen.enabled("auth_login_cta_get_otp"))
        screen.type("auth_login_mobile_field", "98765-43250")
        screen.click("auth_login_cta_get_otp")
        Backend.awaitMain({ "${nav.currentBackStackEntry?.destination?.route} ${viewModel.uiState.value}" }) { nav.currentBackStackEntry?.destination?.route?.contains("OtpVerification") == true }
        assertEquals("9876543250", nav.currentBackStackEntry!!.toRoute<Screen.OtpVerification>().mobileNumber)
        assertNotNull(BackendStub.lastOtp("91", "9876543250"))
        val entry = events.single { it[EventProperty.ELEMENT_TYPE] == "Page" && it[EventProperty.ELEMENT_NAME] == "Number_entry" }
        assertEquals("phone", entry[EventProperty.LOGIN_METHOD])
        // The trigger goes as LoginScreenTracker gives it (only the method screen's impression turns a blank one into "NA").
        assertEquals(LoginTrigger.defaultEventType, entry[EventProperty.LOGIN_TRIGGER])
    }
}
