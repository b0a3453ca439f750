package puja

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * The Teltaza listing draws its store_card widgets; a card's CTA opens the store, whose store_info
 * widget shows its place, rating, count and description, its section_title names the items, an SKU card's
 * tap opens the item's sheet, whose Add fills the cart bar, and Read more turns to Read less.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class TeltazaStoreCardTest {
    @Test
    fun storeCardOpensTheStoreInfo() = openLink("shrineapp://app/teltaza") { ui ->
        assertTrue("cards: ${ui.texts()}", ui.awaitText("View offerings"))
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Kashi Vishwanath Temple", "Varanasi, Uttar Pradesh")))
        ui.click("teltaza_widgets_store_card_cta")
        assertTrue("store: ${ui.texts()}", ui.awaitText("12k+ offerings"))
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("4.8", "Offerings made at the temple in Varanasi in your name.", "Choose your offerings")))
        // The first SKU card's tap opens its detail sheet, whose Add puts the item in the cart.
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Bilva patra offering", "₹51")))
        ui.click("teltaza_widgets_sku_card_card")
        val sheetAdd = "teltaza_sku_detail_sheet_cta_add"
        repeat(100) { if (ui.nodes().none { it.config.getOrNull(SemanticsProperties.TestTag) == sheetAdd }) { ui.frames(); ui.layout() } }
        ui.click(sheetAdd)
        assertTrue("bar: ${ui.texts()}", ui.awaitText("1 item"))
        ui.click("teltaza_widgets_store_info_read_more")
        assertTrue("expanded: ${ui.texts()}", ui.awaitText("Read less"))
    }
}
