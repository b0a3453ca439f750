package puja

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/** A Teltaza store's link opens its page; an item added there posts the cart, and the checkout bar opens the cart page, whose list holds the item over its pay CTA. */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class TeltazaCartTest {
    @Test
    fun itemAddedShowsInTheCart() = openLink("shrineapp://app/teltaza/store?store_id=kashi_vishwanath") { ui ->
        assertTrue("store: ${ui.texts()}", ui.awaitText("Bilva patra offering"))
        // the first SKU card's Add
        ui.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Add" } && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!()
        assertTrue("bar: ${ui.texts()}", ui.awaitText("1 item"))
        ui.click("teltaza_checkout_cta")
        // the cart page: its list holds the item, its pay CTA the total
        assertTrue("cart: ${ui.texts()}", ui.awaitText("× 1"))
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Review Order", "Bilva patra offering", "₹51", "Proceed")))
        ui.node("teltaza_cart_list")
        ui.node("teltaza_cart_cta_pay_now")
    }
}
