package puja

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * A Teltaza store's link opens its page; an item added there and the checkout bar open the cart page, whose Pandit tip
 * widget takes a tip: the Pandit_tip select is sent (Add, the option's popular badge as its flag) and the cart is posted
 * with the tip, the stand-in's total including it; tapped again, the tip is taken off (Remove) and the total drops back.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class TeltazaCartTipTest {
    @Test
    fun panditTipPickedOnTheCartIsInTheTotal() {
        val events = recordEvents()
        openLink("shrineapp://app/teltaza/store?store_id=siddhivinayak") { ui ->
            fun await(check: () -> Boolean) = (1..1500).any { ui.frames(); ui.layout(); Thread.sleep(20); check() }
            fun tipEvents() = events.filter { it["section_name"] == "Pandit_tip" }
            assertTrue("store: ${ui.texts()}", ui.awaitText("What devotees say"))
            // the items stand below the reviews: the list is scrolled until the first SKU card's Add shows
            assertTrue("store: ${ui.texts()}", await {
                ui.nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Add" } } ||
                    ui.node("teltaza_l2_list").config[SemanticsActions.ScrollBy].action!!(0f, 200f) && false
            })
            ui.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Add" } && SemanticsActions.OnClick in node.config }
                .config[SemanticsActions.OnClick].action!!()
            assertTrue("bar: ${ui.texts()}", ui.awaitText("1 item"))
            ui.click("teltaza_checkout_cta")
            assertTrue("cart: ${ui.texts()}", ui.awaitText("Add donation for PanditJi"))
            assertTrue(ui.texts().toString(), "₹108" in ui.texts())
            // ₹51 picked: the select is sent and the cart posted with the tip, the stand-in's total 108 + 51
            ui.click("teltaza_widgets_pandit_donation_amount_1")
            assertTrue("tip: ${ui.texts()}", ui.awaitText("₹159"))
            assertEquals(listOf("Add", "51", "1", "Popular", "₹51", "1"), listOf("click_type", "tip_amount", "tip_selected", "tip_flag", "element_name", "element_position").map { tipEvents().single()[it] })
            // tapped again (once the list has laid out the answer's widget), the tip is taken off
            assertTrue("tip widget: ${ui.texts()}", await { ui.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "teltaza_widgets_pandit_donation_amount_1" } })
            ui.click("teltaza_widgets_pandit_donation_amount_1")
            assertTrue("no tip: ${ui.texts()}", await { "₹159" !in ui.texts() && "₹108" in ui.texts() && "Add donation for PanditJi" in ui.texts() })
            assertEquals(listOf("Remove", "0", "0", "NA"), listOf("click_type", "tip_amount", "tip_selected", "tip_flag").map { tipEvents().last()[it] })
        }
    }
}
