package start

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Backend
import testing.AllWindows
import testing.WindowSemantics

/**
 * Links handed to the running app as Android hands a VIEW intent to it (onNewIntent), for a signed-in
 * user on Home: MainActivity gives them to DeeplinkHandler, and the nav graph opens the screen they name.
 * A `status` link opens the status screen; a `notifications` link, for which this version has no screen, goes
 * the handler's fallback to Home. A `home` link switches the tab as a tap does: after Puja, Home by its link (twice),
 * Back walks Puja, then Mandir (the start of the tab history), each tab once, then asks to exit.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class LinkInRunningAppTest {
    @Test
    fun linksOpenTheirScreenOrHome() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val root = controller.get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(what: () -> Boolean): Boolean { repeat(200) { ui.frames(); ui.layout(); if (what()) return true; Thread.sleep(20) }; return false }
            fun open(link: String, tag: String): Boolean {
                controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
                return await { tag in tags() }
            }
            ui.awaitText("Today's bhakti")

            assertTrue("status screen: ${tags()}", open("https://shrine-app.example/status", "status_screen"))
            assertTrue("back on Home: ${tags()}", open("shrineapp://open/notifications", "app_main_screen") && "status_screen" !in tags())

            fun tab() = ui.nodes().map { it.config }.firstOrNull { it.getOrNull(SemanticsProperties.Selected) == true && it.getOrNull(SemanticsProperties.TestTag).orEmpty().startsWith("app_bottom_nav_item_") }
                ?.getOrNull(SemanticsProperties.TestTag)?.removePrefix("app_bottom_nav_item_")
            repeat(2) {
                assertTrue("the tab bar: ${tags()}", await { "app_bottom_nav_item_1" in tags() })
                ui.click("app_bottom_nav_item_1")
                assertTrue("the Puja tab: ${tab()}", await { tab() == "1" })
                assertTrue("the Home tab by its link: ${tab()}", open("shrineapp://open/home", "app_main_screen") && await { tab() == "0" })
            }
            val walked = List(2) { controller.get().onBackPressedDispatcher.onBackPressed(); ui.frames(); tab() }
            // each tab once: Puja, then Mandir, where the next Back asks to exit
            assertEquals("tabs Back walks", listOf("1", "2"), walked)
            controller.get().onBackPressedDispatcher.onBackPressed()
            val windows = AllWindows()
            assertTrue("the exit dialog: ${windows.texts()}", await { windows.texts().any { it.startsWith("Do you want to exit the app?") } })
        } finally {
            stub.stop()
        }
    }
}
