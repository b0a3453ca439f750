package puja

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * Back on a store whose cart holds an item, the store page's cart_nudge widget shows the store and
 * the cart; its CTA opens the store with move_to_cart_review, which goes on to the cart.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class TeltazaCartNudgeTest {
    @Test
    fun cartNudgeShowsTheKeptCart() = openLink("shrineapp://app/teltaza/store?store_id=kashi_vishwanath") { ui ->
        assertTrue("store: ${ui.texts()}", ui.awaitText("Bilva patra offering"))
        assertTrue("no cart, no nudge", "Complete your offering" !in ui.texts())
        ui.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Add" } && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!()
        assertTrue("bar: ${ui.texts()}", ui.awaitText("1 item"))
        ui.click("teltaza_checkout_cta")
        assertTrue("cart: ${ui.texts()}", ui.awaitText("× 1"))
        ui.click("app_topbar_back_button")
        assertTrue("nudge: ${ui.texts()}", ui.awaitText("1 item · ₹51"))
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Complete your offering", "Kashi Vishwanath Temple")))
        ui.click("teltaza_widgets_cart_nudge_cta")
        assertTrue("cart again: ${ui.texts()}", ui.awaitText("× 1"))
    }
}
