package puja

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.ProvidersTestRunner

/**
 * A `puja/checkout` link (store and product) opens the puja cart review of that package, priced by the stand-in;
 * an add-on added goes into the bill, and one more than its max count is refused with the cart's message.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaCheckoutLinkTest {
    @Test
    fun cartReviewLinkShowsThePackage() = openLink("shrineapp://app/puja/checkout?store_id=ganesh-puja&product_id=p-family") { ui ->
        assertTrue("cart review: ${ui.texts()}", ui.awaitText("Proceed"))
        assertTrue(ui.texts().toString(), "₹1101" in ui.texts())
        // Prasad delivery (₹251, at most 1)
        ui.click("dralarix_addon_add")
        assertTrue("added: ${ui.texts()}", ui.awaitText("₹1352"))
        ui.click("dralarix_addon_plus")
        ui.frames()
        assertEquals("Only one of each add-on can be added", ShadowToast.getTextOfLatestToast())
        assertTrue(ui.texts().toString(), "₹1352" in ui.texts())
    }
}
