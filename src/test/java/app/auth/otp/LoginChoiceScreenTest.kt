/*
 * Composes LoginScreen at the LoginChoice route with a LoginViewModel backed by the in-process
 * backend. It then checks that clicking the tagged email card navigates to EmailLogin. That
 * destination is left empty because only reaching its route matters. Koin is restarted with the
 * tracker and a DeeplinkHandler before composing, because the screen resolves these from Koin.
 * tearDown stops Koin, closes the client and stops the backend, in that order.
 */
package app.auth.otp

import analytics4.AnalyticsTracker
import android.app.Application
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.AuthRepository
import app.coroutine.LoginViewModel
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.talbevik.model.ClientHolder
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.SessionTimer
import deeplink.DeeplinkAnalytics
import org.junit.After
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
 * The sign-in choice as the nav graph shows it (LoginScreen at Screen.LoginChoice): its email card
 * leads to Screen.EmailLogin.
 */
@RunWith(RobolectricTestRunner::class)
class LoginChoiceScreenTest {
    /**
     * Holds the DataStore file that TokenManager writes, fresh for each test.
     */
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub = Backend.start()
    private val client = Backend.client()

    /**
     * Runs after each test, so a failed assertion still stops Koin and the backend.
     */
    @After
    fun tearDown() {
        stopKoin()
        client.close()
        stub.stop()
    }

    /** Tapping the email card opens the email sign-in route. */
    @Test
    fun emailChoiceOpensEmailLogin() {
        // The same tracker serves the view model, the TokenManager and the Koin singletons.
        val tracker = Backend.quietTracker()
        val tokens = TokenManager(Backend.store(dir, "auth"), tracker) { null }
        val viewModel = LoginViewModel(AuthRepository(ClientHolder(client)), tokens, AppPreferences(app), tracker)
        // what the screens take from the app's Koin modules
        stopKoin()
        startKoin { modules(module {
            single<AnalyticsTracker> { tracker }
            single { DeeplinkHandler(AppPreferences(app), DeeplinkAnalytics(tracker), SessionTimer(), app) }
        }) }
        // Set during composition; it is read only inside awaitMain, after the NavHost exists.
        lateinit var nav: NavHostController
        val screen = ComposeScreen {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screen.LoginChoice) {
                composable<Screen.LoginChoice> { LoginScreen(nav, viewModel) }
                composable<Screen.EmailLogin> {}
            }
        }
        // The click is made through the card's test tag, so a renamed tag makes the test fail to
        // find the card.
        screen.click("auth_login_choice_cta_email")
        // Waits instead of asserting at once, because navigation takes effect on a later frame;
        // the first lambda only describes the current route while waiting.
        Backend.awaitMain({ nav.currentDestination?.route }) { nav.currentDestination?.hasRoute<Screen.EmailLogin>() == true }
    }
}
