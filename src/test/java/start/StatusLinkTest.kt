package start

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.preferences.AppPreferences
import app.preferences.TokenManager
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.v2.main.MainActivity
import com.google.gson.JsonParser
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
import testing.Backend
import testing.WindowSemantics

/**
 * A signed-in user opens a `status` link with a filter from inside the app (DeeplinkHandler): the status
 * screen shows the stand-in's status of that filter on the status card (StatusCard: the media, the user's
 * name row and photo over it, Share with the status's share count); its Share button, for the unpaid user (the
 * stand-in sells no membership), opens the subscription paywall with the stand-in's plans, and back returns to the
 * status unshared; a tap on the card opens the status's details (StatusDetails: its image and quote read from the stand-in),
 * and back returns to the status; its Edit button opens the status edit-profile page with the stand-in's form, and a name entered
 * there and continued shows back on the status card and is kept in the prefs. A link to a filter with more statuses than one
 * stand-in page (the test's seed adds a seventh Bhakti status): the pager moved to the first page's last status loads the next
 * page, whose status then shows.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class StatusLinkTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun statusLinkShowsTheFiltersStatusAndEditOpensTheProfileForm() {
        val app = RuntimeEnvironment.getApplication()
        val seed = Backend.seed()
        seed.getAsJsonObject("status").getAsJsonArray("cards").add(JsonParser.parseString(
            """{"type":"status_post","id":"status_ganesh_2","filter_ids":["bhakti"],"bg_image":{"url":"{base}/media/gods/ganesh.png?size=720","type":"PNG"},"quote":"Ganpati Bappa","share_text":"Ganpati Bappa","view_count":"700","share_count":"70","visible":true}"""))
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543213")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
            val root = activity.window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            assertTrue("the main screen: ${tags()}", ui.awaitText("Today's bhakti") || "app_main_screen" in tags())

            koin.get<DeeplinkHandler>().handleChain("shrineapp://app/status?filter_id=shiv")
            assertTrue("the Shiv status: ${ui.texts()}", ui.awaitText("Share (20)") && "status_screen" in tags())
            val card = listOf("status_card_root", "status_background_media_image", "status_card_overlay", "status_card_name_row", "status_card_photo", "status_card_cta_save")
            assertTrue("the status card: ${tags()}", tags().containsAll(card))
            ui.click("status_card_cta_share")
            assertTrue("the paywall's plans: ${ui.texts()}", ui.awaitText("Yearly") && "Choose your plan" in ui.texts())
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue("the status again: ${ui.texts()}", ui.awaitText("Share (20)") && "status_screen" in tags())
            ui.click("status_card_overlay")
            assertTrue("the status details: ${ui.texts()}", ui.awaitText("Jai Shiv") && "status_details_image" in tags())
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue("the status after the details: ${ui.texts()}", ui.awaitText("Share (20)") && "status_screen" in tags())
            ui.click("status_card_cta_edit")
            assertTrue("the edit-profile form: ${ui.texts()}", ui.awaitText("Edit profile") && "status_edit_profile_name_field" in tags())
            ui.type("status_edit_profile_name_field", "Asha Devi")
            ui.click("status_edit_profile_proceed_button")
            assertTrue("the name on the status card: ${ui.texts()}", ui.awaitText("Asha Devi") && "status_screen" in tags())
            val prefs = koin.get<AppPreferences>()
            Backend.awaitMain({ runBlocking { prefs.getProfileName() } }) { runBlocking { prefs.getProfileName() } == "Asha Devi" }

            koin.get<DeeplinkHandler>().handleChain("shrineapp://app/status?filter_id=bhakti")
            assertTrue("the Bhakti feed's first page: ${ui.texts()}", ui.awaitText("Share (10)") && "Share (70)" !in ui.texts())
            fun SemanticsNode.pager(): SemanticsNode? = if (SemanticsActions.ScrollToIndex in config) this else children.firstNotNullOfOrNull { it.pager() }
            ui.node("status_screen_pager").pager()!!.config[SemanticsActions.ScrollToIndex].action!!(5)
            assertTrue("the first page's last status: ${ui.texts()}", ui.awaitText("Share (60)"))
            assertTrue("the next page's status after the first page's last: ${ui.texts()}", ui.awaitText("Share (70)"))
        } finally {
            stub.stop()
        }
    }
}
