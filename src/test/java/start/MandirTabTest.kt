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
 * A signed-in user opens the main screen's Mandir tab: the gate draws the first commit's MandirScreen, with
 * the stand-in's gods as its header's tabs and the first god's page.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class MandirTabTest {
    @Test
    fun mandirTabShowsTheBackendsGods() {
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
            ui.awaitText("Today's bhakti")

            ui.click("app_bottom_nav_item_2")
            assertTrue("the stand-in's gods: ${ui.texts()}", ui.awaitText("Mahadev Shiv"))
            assertTrue("MandirScreen: ${tags()}", "mandir_home_screen" in tags() && "mandir_god_tab_7" in tags())
            assertTrue("the first god's page: ${ui.texts()}", "Shri Ganesh" in ui.texts())
        } finally {
            stub.stop()
        }
    }
}
