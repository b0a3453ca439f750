@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // SplashScreen is internal (the app and its tests are one module)

package app.cache

import analytics4.AnalyticsTracker
import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.preferences.TokenManager
import app.startup.StartupViewModel
import configuration.ConfigModule
import io.ktor.client.HttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend
import testing.ComposeScreen

/**
 * The start's splash as the nav graph shows it at Screen.Splash, with its StartupViewModel from
 * ConfigModule (experiments over the stand-in backend).
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub = Backend.start()
    private val client = Backend.client()

    @After
    fun tearDown() {
        stopKoin()
        client.close()
        stub.stop()
    }

    /**
     * The build bundles no splash animation: its load fails, the fallback (logo and name) shows
     * and the splash ends exactly once (a load that ends before the first effect runs must not end
     * it twice, which would put Home on the back stack twice); the start's experiment load makes
     * the view model ready.
     */
    @Test
    fun splashEndsWhenItsAnimationCannotBeLoaded() {
        val tracker = Backend.quietTracker()
        stopKoin()
        startKoin { modules(ConfigModule.module, module {
            single<Context> { app }
            single<HttpClient> { client }
            single<AnalyticsTracker> { tracker }
            single<DataStore<Preferences>> { Backend.store(dir, "experiments") }
            single { TokenManager(Backend.store(dir, "auth"), tracker) { null } }
        }) }
        var timeouts = 0
        lateinit var startup: StartupViewModel
        val screen = ComposeScreen {
            startup = koinViewModel()
            SplashScreen(onTimeout = { timeouts++ })
        }
        Backend.awaitMain({ "timeouts=$timeouts ready=${startup.isReady.value}" }) { timeouts > 0 && startup.isReady.value }
        screen.node("splash_fallback_screen")
        screen.frames()
        assertEquals(1, timeouts)
    }
}
