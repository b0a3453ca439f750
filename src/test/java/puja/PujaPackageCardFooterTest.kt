package puja

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/** A package card chosen on a puja's L2 page keeps its meta: the footer's CTA books that package (its cart review). */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaPackageCardFooterTest {
    @Test
    fun chosenPackageCardIsBookedByTheFooter() = openLink("shrineapp://app/puja") { ui ->
        assertTrue(ui.awaitText("Ganesh Puja"))
        ui.tap("Ganesh Puja")
        assertTrue("L2: ${ui.texts()}", ui.awaitText("1101"))
        ui.tap("1101")
        ui.click("puja_screen_bottom_bar_cta")
        assertTrue("cart review: ${ui.texts()}", ui.awaitText("₹1101"))
    }
}
