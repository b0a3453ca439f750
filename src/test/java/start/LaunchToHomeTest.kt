package start

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import testing.Backend
import testing.WindowSemantics

/**
 * The app (MainApplication, then the launcher activity) started by a user who signed in before: the
 * session is stored as the app's sign-in stores it (TokenManager), so the splash hands over to the
 * main screen, which opens on its Home tab with the Bhakti feed that the backend stand-in serves.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class LaunchToHomeTest {
    @Test
    fun signedInUserLandsOnHomeWithTheBackendsFeed() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)

            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val root = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

            // the feed's first card (the seed's bhakti_content starts with the header "Today's bhakti")
            ui.awaitText("Today's bhakti")
            assertTrue("the main screen: ${tags()}", "app_main_screen" in tags())
            assertTrue("the Home tab selected", ui.node("app_bottom_nav_item_0").config.getOrNull(SemanticsProperties.Selected) == true)
            assertTrue("the feed's first card: ${ui.texts()}", "Today's bhakti" in ui.texts())
        } finally {
            stub.stop()
        }
    }
}
