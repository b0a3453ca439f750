package puja

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.ProvidersTestRunner

/**
 * A `puja/checkout` link (store and product) opens the puja cart review of that package, priced by the stand-in;
 * an add-on added goes into the bill, one more than its max count is refused with the cart's message,
 * the FAQ closes the list (a question row with its arrow each), and
 * Proceed keeps the cart's total and details (package and add-on: 2 items) for the payment.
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
        // the FAQ at the list's end: each question a row with its arrow
        val scrollTo = ui.node("dralarix_content_list").config[SemanticsActions.ScrollToIndex].action!!
        (20 downTo 0).first { runCatching { scrollTo(it) }.isSuccess } // the last item (a later index is refused)
        assertTrue("faq: ${ui.texts()}", ui.awaitText("Can I add names later?"))
        val tags = (ui as AppWindows).roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertEquals(2, tags.count { it == "dralarix_faq_section_ic_arrow_right" })
        assertTrue(tags.toString(), "dralarix_faq_section_question" in tags)
        // Proceed keeps the cart's total and details for the payment
        ui.click("dralarix_place_order_button")
        assertEquals("1352.0", checkout.ColorInterpolator.cartValueDiscounted)
        assertTrue(checkout.ColorInterpolator.cartDetailsJson, "\"cart_item_count\":2" in checkout.ColorInterpolator.cartDetailsJson)
    }
}
