package puja

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * A Teltaza store link with collect_username asks the devotee's name before the checkout: the checkout bar opens the name
 * sheet, whose Proceed stays off while the name is empty; a name sends the name_field click and goes on to the cart page.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class TeltazaNameSheetTest {
    @Test
    fun collectUsernameAsksTheNameBeforeCheckout() {
        val events = recordEvents()
        openLink("shrineapp://app/teltaza/store?store_id=kashi_vishwanath&collect_username=true") { ui ->
            assertTrue("store: ${ui.texts()}", ui.awaitText("Bilva patra offering"))
            ui.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Add" } && SemanticsActions.OnClick in n.config }
                .config[SemanticsActions.OnClick].action!!()
            assertTrue("bar: ${ui.texts()}", ui.awaitText("1 item"))
            ui.click("teltaza_checkout_cta")
            assertTrue("name sheet: ${ui.texts()}", ui.awaitText("Enter your name"))
            // the sheet's Proceed (its window's nodes come after the page's, whose bar has one too)
            fun proceed() = ui.nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Proceed" } }
            assertTrue("empty name refused", SemanticsProperties.Disabled in proceed().config)
            ui.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Asha"))
            ui.frames()
            proceed().config[SemanticsActions.OnClick].action!!()
            assertTrue("cart: ${ui.texts()}", ui.awaitText("Review Order"))
            assertTrue("name_field: $events", events.any { it["element_name"] == "name_field" && it["element_name_field"] == "Asha" })
        }
    }
}
