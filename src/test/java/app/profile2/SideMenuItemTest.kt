package app.profile2

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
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
 * opens the Settings route; its language option opens the language page. Before that: the `profile` link opens the
 * profile page; the menu's "भजन" item (its link .../bhajan) opens the Bhajan screen with the stand-in's songs; a "भाषा"
 * item without a link (ProfileMenuItem's own branch) opens the language page.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class SideMenuItemTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun settingsItemOpensSettings() {
        val app = RuntimeEnvironment.getApplication()
        // the stand-in's menu with a "भाषा" item that carries no link, in its second list
        val seed = Backend.seed()
        seed.getAsJsonObject("profile_menu").getAsJsonArray("menu_items")[1].asJsonObject.getAsJsonArray("action_list_items")
            .add(com.google.gson.JsonObject().apply { addProperty("title", "भाषा"); addProperty("type", "language") })
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            val root = controller.get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            fun await(tag: String): Boolean {
                val deadline = System.currentTimeMillis() + 30_000
                while (tag !in tags() && System.currentTimeMillis() < deadline) { ui.frames(); ui.layout(); Thread.sleep(20) }
                return tag in tags()
            }
            fun tapMenuItem(title: String) {
                assertTrue("Home: ${ui.texts()}", ui.awaitText("Today's bhakti"))
                ui.click("bhakti_home_open_profile_button")
                assertTrue("the menu's items: ${ui.texts()}", ui.awaitText(title))
                ui.nodes().first {
                    it.config.getOrNull(SemanticsProperties.TestTag) == "profile_menu_item" &&
                        title in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text }
                }.config[SemanticsActions.OnClick].action!!()
            }

            ui.awaitText("Today's bhakti")
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("shrineapp://open/profile")).setPackage(app.packageName))
            assertTrue("the profile page: ${tags()}", await("profile_screen"))
            controller.get().onBackPressedDispatcher.onBackPressed()
            tapMenuItem("भाषा")
            assertTrue("the language page: ${tags()}", await("common_choose_language_screen"))
            controller.get().onBackPressedDispatcher.onBackPressed()
            tapMenuItem("भजन")
            assertTrue("the Bhajan screen: ${tags()}", await("music_home_saved_songs_button") && ui.awaitText("Achyutam Keshavam"))
            controller.get().onBackPressedDispatcher.onBackPressed()
            tapMenuItem("सेटिंग")
            assertTrue("Settings shows: ${tags()}", await("settings_screen"))
            // and its language option opens the language page
            ui.click("settings_option_language")
            assertTrue("the language page shows: ${tags()}", await("common_choose_language_screen"))
        } finally {
            stub.stop()
        }
    }
}
