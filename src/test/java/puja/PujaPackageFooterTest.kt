package puja

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * A package row chosen on a puja's L2 page reaches its footer: the footer's CTA reports the package click and the
 * participate click for that package and store, and books it (its cart review).
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaPackageFooterTest {
    @Test
    fun chosenPackageIsBookedByTheFooter() {
        val events = recordEvents()
        openLink("shrineapp://app/puja") { ui ->
            assertTrue(ui.awaitInList("Rudrabhishek", 4))
            ui.tap("Rudrabhishek")
            assertTrue("L2: ${ui.texts()}", ui.awaitText("1501"))
            ui.tap("1501")
            ui.click("puja_screen_bottom_bar_cta")
            assertTrue("cart review: ${ui.texts()}", ui.awaitText("₹1501"))
            val clicks = events.filter { it["current_screen"] == "Puja_L2" && it["selected_package_name"] == "Family" }
            assertEquals(clicks.toString(), listOf("CTA", "participate"), clicks.map { it["click_type"] })
            assertEquals("rudrabhishek", clicks.last()["store_id"])
        }
    }
}
