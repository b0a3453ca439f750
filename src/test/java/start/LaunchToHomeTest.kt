package start

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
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
import testing.Semantics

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
            val ui = object : Semantics() {
                override fun roots(): List<RootForTest> = composeRoots(root)
                fun composeRoots(view: View): List<RootForTest> = when (view) {
                    is RootForTest -> listOf(view)
                    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
                    else -> emptyList()
                }
            }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun texts() = ui.nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

            // the feed's first card (the seed's bhakti_content starts with the header "Today's bhakti")
            val deadline = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < deadline && "Today's bhakti" !in texts()) {
                ui.frames()
                // nothing else lays out the main screen's new content here (no draw pass): measure and place it
                // as Compose's test rule does after each frame
                ui.composeRoots(root).forEach { it.measureAndLayoutForTest() }
                Thread.sleep(20)
            }
            assertTrue("the main screen: ${tags()}", "app_main_screen" in tags())
            assertTrue("the Home tab selected", ui.node("app_bottom_nav_item_0").config.getOrNull(SemanticsProperties.Selected) == true)
            assertTrue("the feed's first card: ${texts()}", "Today's bhakti" in texts())
        } finally {
            stub.stop()
        }
    }
}
