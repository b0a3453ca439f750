package puja

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/** A `puja/checkout` link (store and product) opens the puja cart review of that package, priced by the stand-in. */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaCheckoutLinkTest {
    @Test
    fun cartReviewLinkShowsThePackage() = openLink("shrineapp://app/puja/checkout?store_id=ganesh-puja&product_id=p-family") { ui ->
        assertTrue("cart review: ${ui.texts()}", ui.awaitText("Proceed"))
        assertTrue(ui.texts().toString(), "₹1101" in ui.texts())
    }
}
