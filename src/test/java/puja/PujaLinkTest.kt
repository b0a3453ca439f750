package puja

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * The `puja` link opens the Puja L1 page with the stand-in's store cards: title, benefit, temple, date and book button;
 * its nav bar's search button reports the search click; back from the search, a card's book button reports the store
 * card's CTA click and opens the puja's L2 page.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaLinkTest {
    @Test
    fun pujaLinkShowsTheStoreCards() {
        val events = recordEvents()
        openLink("shrineapp://app/puja") { ui ->
            assertTrue("cards: ${ui.texts()}", ui.awaitText("Ganesh Puja"))
            assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Siddhivinayak Temple, Mumbai", "Wed, 16 Dec", "Book puja")))
            ui.click("puja_common_nav_bar_search")
            assertTrue(events.toString(), (1..100).any { ui.frames(); Thread.sleep(20); events.any { it["current_screen"] == "Puja_L1" && it["element_name"] == "Search" } })
            fun shows(tag: String) = (1..500).any { ui.frames(); ui.layout(); Thread.sleep(20); ui.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
            assertTrue(ui.texts().toString(), shows("search_back_button"))
            ui.click("search_back_button")
            assertTrue(ui.texts().toString(), shows("puja_l1_store_item_book_cta"))
            ui.click("puja_l1_store_item_book_cta")
            assertTrue(events.toString(), events.any { it["current_screen"] == "Puja_L1" && it["element_name"] == "Ganesh Puja" && it["click_type"] == "CTA" })
            assertTrue("L2: ${ui.texts()}", ui.awaitText("501"))
        }
    }
}
