package puja

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * The `puja` link opens the Puja L1 page with the stand-in's store cards: title, benefit, temple, date and book button;
 * its nav bar's search button reports the search click.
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
        }
    }
}
