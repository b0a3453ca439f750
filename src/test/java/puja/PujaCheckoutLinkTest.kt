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
 * scrolling the list down sends its first scroll depth (Puja_Cart page_scroll, 50 %, with the cart's 2 items),
 * the FAQ closes the list (a question row with its arrow each), and
 * Proceed keeps the cart's total and details (package and add-on: 2 items) for the payment.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaCheckoutLinkTest {
    @Test
    fun cartReviewLinkShowsThePackage() = recordEvents().let { events -> openLink("shrineapp://app/puja/checkout?store_id=ganesh-puja&product_id=p-family") { ui ->
        assertTrue("cart review: ${ui.texts()}", ui.awaitText("Proceed"))
        assertTrue(ui.texts().toString(), "₹1101" in ui.texts())
        // Prasad delivery (₹251, at most 1)
        ui.click("dralarix_addon_add")
        assertTrue("added: ${ui.texts()}", ui.awaitText("₹1352"))
        ui.click("dralarix_addon_plus")
        ui.frames()
        assertEquals("Only one of each add-on can be added", ShadowToast.getTextOfLatestToast())
        assertTrue(ui.texts().toString(), "₹1352" in ui.texts())
        // a scroll down the list: its first depth passed is sent once
        ui.node("dralarix_content_list").config[SemanticsActions.ScrollBy].action!!(0f, 2000f)
        val scroll = { events.filter { it["element_name"] == "page_scroll" } }
        assertTrue(events.toString(), (1..100).any { ui.frames(); ui.layout(); scroll().isNotEmpty() })
        val depth = scroll().first()
        assertEquals(listOf("Puja_Cart", "Page", "vertical_scrolled", "50", "down", "1", "2"),
            listOf("current_screen", "section_name", "action_type", "scroll_depth_percentage", "swipe_direction", "swipe_count", "cart_item_count").map { depth[it] })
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
    } }
}
