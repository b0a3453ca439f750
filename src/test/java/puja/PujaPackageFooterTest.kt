package puja

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/** A package row chosen on a puja's L2 page reaches its footer: the footer's CTA books that package (its cart review). */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaPackageFooterTest {
    @Test
    fun chosenPackageIsBookedByTheFooter() = openLink("shrineapp://app/puja") { ui ->
        assertTrue(ui.awaitText("Rudrabhishek"))
        ui.tap("Rudrabhishek")
        assertTrue("L2: ${ui.texts()}", ui.awaitText("1501"))
        ui.tap("1501")
        ui.click("puja_screen_bottom_bar_cta")
        assertTrue("cart review: ${ui.texts()}", ui.awaitText("₹1501"))
    }
}
