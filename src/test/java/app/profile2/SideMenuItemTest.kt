package app.profile2

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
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
import start.ProvidersTestRunner
import start.bindMediaSessions
import testing.Backend
import testing.WindowSemantics

/**
 * The side menu as a signed-in user opens it (the Home header's profile button): its Settings item (the backend
 * stand-in's menu gives it the link .../settings) closes the drawer and hands the link to DeeplinkHandler, which
 * opens the Settings route; its language option opens the language page.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class SideMenuItemTest {
    @Test
    fun settingsItemOpensSettings() {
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
            ui.click("bhakti_home_open_profile_button")
            assertTrue("the menu's items: ${ui.texts()}", ui.awaitText("सेटिंग"))
            val item = ui.nodes().first {
                it.config.getOrNull(SemanticsProperties.TestTag) == "profile_menu_item" &&
                    "सेटिंग" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text }
            }
            item.config[SemanticsActions.OnClick].action!!()
            fun await(tag: String): Boolean {
                val deadline = System.currentTimeMillis() + 30_000
                while (tag !in tags() && System.currentTimeMillis() < deadline) { ui.frames(); ui.layout(); Thread.sleep(20) }
                return tag in tags()
            }
            assertTrue("Settings shows: ${tags()}", await("settings_screen"))
            // and its language option opens the language page
            ui.click("settings_option_language")
            assertTrue("the language page shows: ${tags()}", await("common_choose_language_screen"))
        } finally {
            stub.stop()
        }
    }
}
