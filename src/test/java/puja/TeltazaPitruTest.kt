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
 * A Pitru store's checkout bar opens the first commit's pitru details screen (showPitruDetailsScreen) with the
 * stand-in's form; proceeding with the required name empty is refused, and with it filled goes on to the cart page.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class TeltazaPitruTest {
    @Test
    fun pitruStoreAsksTheNamesBeforeTheCart() = openLink("shrineapp://app/teltaza/store?store_id=gaya_pitru") { ui ->
        assertTrue("store: ${ui.texts()}", ui.awaitText("Pind daan"))
        ui.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Add" } && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!()
        assertTrue("bar: ${ui.texts()}", ui.awaitText("1 item"))
        ui.click("teltaza_checkout_cta")
        assertTrue("pitru: ${ui.texts()}", ui.awaitText("Pitru details"))
        ui.node("teltaza_pitru_details_screen")
        ui.click("teltaza_cart_bar_cta")
        assertTrue("refused: ${ui.texts()}", ui.awaitText("Enter your name"))
        ui.type("teltaza_pitru_field_devotee.0.devotee_name", "Ram Sharma")
        ui.click("teltaza_cart_bar_cta")
        assertTrue("cart: ${ui.texts()}", ui.awaitText("Review Order"))
    }
}
