package puja

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * The Teltaza listing draws its store_card widgets; a card's CTA opens the store, whose store_info
 * widget shows its place, rating, count and description, its section_title names the items, and Read more
 * turns to Read less.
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
        ui.click("teltaza_widgets_store_info_read_more")
        assertTrue("expanded: ${ui.texts()}", ui.awaitText("Read less"))
    }
}
