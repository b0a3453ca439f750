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
 * The god listing, opened from the Mandir tab's god page, acts on the stand-in: two gods picked and saved are posted
 * as the user's gods in the order picked (GodsRepository.setGodSelection); the listing goes back once the save and
 * its refresh are done, and the Mandir tab's gods then lead with them, in that order, as the stand-in lists them.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class MandirGodListingTest {
    @Test
    fun pickedGodsAreSavedAndLeadTheMandir() {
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
            fun await(what: () -> Boolean): Boolean {
                val deadline = System.currentTimeMillis() + 30_000
                while (!what() && System.currentTimeMillis() < deadline) { ui.frames(); ui.layout(); Thread.sleep(20) }
                return what()
            }
            fun tab(i: Int) = ui.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "mandir_god_tab_$i" }
                ?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            ui.awaitText("Today's bhakti")
            ui.click("app_bottom_nav_item_2")
            assertTrue("the god's page: ${tags()}", await { "mandir_god_page_ganesh" in tags() })
            assertTrue("the stand-in's first god: ${tab(0)}", tab(0) == "Shri Ganesh")

            ui.click("mandir_god_page_ganesh")
            assertTrue("the god listing: ${tags()}", await { "mandir_god_listing_card_shiv" in tags() })
            ui.click("mandir_god_listing_card_hanuman")
            ui.click("mandir_god_listing_card_shiv")
            ui.click("mandir_god_listing_save")
            assertTrue("back on the Mandir tab: ${tags()}", await { "mandir_god_listing_screen" !in tags() && "mandir_god_tab_0" in tags() })
            assertTrue("the saved gods lead: ${tab(0)}, ${tab(1)}", await { tab(0) == "Shri Hanuman" && tab(1) == "Mahadev Shiv" })
        } finally {
            stub.stop()
        }
    }
}
