package app.account

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import android.content.Context
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.preferences.Session
import app.preferences.TokenManager
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.a4b.cam.constants.EventProperty
import com.fennevia.common.navigation.Screen
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AllWindows
import testing.Backend
import testing.ComposeScreen
import testing.RecordingAnalytics

/**
 * The settings page (what the Settings route draws) sends its impression when it opens; a signed-in
 * user's Logout option sends its click, then the confirmation's impression as it shows; its confirm sends the
 * confirmation's click, then logs out and opens sign-in; the next start does not sign the user back in from the old
 * app's store.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsImpressionTest {
    @get:Rule val dir = TemporaryFolder()

    @After
    fun tearDown() { stopKoin() }

    @Test
    fun impressionsAndLogoutClick() {
        val events = mutableListOf<String>()
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { proxy, method, args ->
            if (method.name == "trackWidget" && args!![3] is Map<*, *>) {
                events += "${(args[1] as Enum<*>).name} ${(args[2] as Enum<*>).name} ${(args[3] as Map<*, *>)[EventProperty.ELEMENT_NAME]}" +
                    ((args[3] as Map<*, *>)[EventProperty.CLICK_TYPE]?.let { " $it" } ?: "")
            }
            when (method.name) { "equals" -> proxy === args!![0]; "hashCode" -> System.identityHashCode(proxy); else -> null }
        } as AnalyticsTracker
        // the session's own tracker (its logout ends CAM's session) records nowhere here
        val cam = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(RecordingAnalytics())).build()), RuntimeEnvironment.getApplication())
        // the old app's sign-in, left in its store on the device
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("mandir_db", Context.MODE_PRIVATE).edit()
            .putString("access_token", "old").putString("refresh_token", "r").putString("userId", "legacy").commit()
        val store = Backend.store(dir, "auth")
        val tokens = TokenManager(store, cam) { null }
        runBlocking { tokens.saveSession(Session(accessToken = "t", userId = "u")) }
        stopKoin()
        startKoin { modules(module { single<Context> { app }; single { tokens }; single<AnalyticsTracker> { tracker } }) }
        val screen = ComposeScreen {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "settings") {
                composable("settings") { SupportScreen(nav) }
                composable<Screen.Login> {}
            }
        }
        screen.frames()
        assertEquals(listOf("PAGE IMPRESSION null"), events)
        screen.click("settings_option_logout")
        screen.frames()
        assertEquals(listOf("LOGOUT CLICK Logout", "BOTTOMSHEET IMPRESSION Logout_confirmation"), events.drop(1))
        // the confirmation is a dialog: a window of its own
        AllWindows().click("settings_logout_confirm")
        assertEquals("BOTTOMSHEET CLICK Logout_confirmation Confirm_logout", events.getOrNull(3))
        Backend.awaitMain({ tokens.isLoggedIn.value }) { screen.frames(); tokens.isLoggedIn.value == false }
        // the next start (a new TokenManager on the same store) keeps the user signed out: the old app's sign-in is not taken again
        assertNull(runBlocking { TokenManager(store, cam) { null }.loadSession() })
    }
}
