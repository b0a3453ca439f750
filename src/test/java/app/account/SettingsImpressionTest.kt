package app.account

import analytics4.AnalyticsTracker
import androidx.navigation.compose.rememberNavController
import app.preferences.Session
import app.preferences.TokenManager
import com.a4b.cam.constants.EventProperty
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.Backend
import testing.ComposeScreen

/**
 * The settings page (what the Settings route draws) sends its impression when it opens; a signed-in
 * user's Logout option sends its click, then the confirmation's impression as it shows.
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
                events += "${(args[1] as Enum<*>).name} ${(args[2] as Enum<*>).name} ${(args[3] as Map<*, *>)[EventProperty.ELEMENT_NAME]}"
            }
            when (method.name) { "equals" -> proxy === args!![0]; "hashCode" -> System.identityHashCode(proxy); else -> null }
        } as AnalyticsTracker
        val tokens = TokenManager(Backend.store(dir, "auth"), tracker) { null }
        runBlocking { tokens.saveSession(Session(accessToken = "t", userId = "u")) }
        stopKoin()
        startKoin { modules(module { single { tokens }; single<AnalyticsTracker> { tracker } }) }
        val screen = ComposeScreen { SupportScreen(rememberNavController()) }
        screen.frames()
        assertEquals(listOf("PAGE IMPRESSION null"), events)
        screen.click("settings_option_logout")
        screen.frames()
        assertEquals(listOf("LOGOUT CLICK Logout", "BOTTOMSHEET IMPRESSION Logout_confirmation"), events.drop(1))
    }
}
