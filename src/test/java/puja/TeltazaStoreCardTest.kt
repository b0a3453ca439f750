@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package puja

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.ProvidersTestRunner
import testing.RecordingAnalytics

/**
 * The Teltaza listing draws its store_card widgets; a card's CTA is reported (a store "CTA" click) and opens the store, whose store_info
 * widget shows its place, rating, count and description, its section_title names the items, an SKU card's
 * tap opens the item's sheet, whose Add fills the cart bar, Read more turns to Read less, and the card's stepper sends the sku_card Add event; the page's back shows the listing again.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class TeltazaStoreCardTest {
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()

    /** CAM with a recording client in place of the app's SDK clients. */
    @Before
    fun recordAnalytics() {
        CAM.reset()
        val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(RecordingAnalytics(events))).ioDispatcher(Dispatchers.Unconfined).build()), RuntimeEnvironment.getApplication())
        loadKoinModules(module { single { tracker }; single<AnalyticsTracker> { tracker } })
    }

    @Test
    fun storeCardOpensTheStoreInfo() = openLink("shrineapp://app/teltaza") { ui ->
        assertTrue("cards: ${ui.texts()}", ui.awaitText("View offerings"))
        assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Kashi Vishwanath Temple", "Varanasi, Uttar Pradesh")))
        ui.click("teltaza_widgets_store_card_cta")
        assertTrue("store: ${ui.texts()}", ui.awaitText("12k+ offerings"))
        assertTrue("store click: ${events.map { it.attributes }}", events.any { it.attributes.orEmpty().let { a -> a["element_type"] == "CTA" && a["element_name"] == "Kashi Vishwanath Temple" && a["current_screen"] == "Teltaza_L1" } })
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
        // With the sheet closed, the card's stepper sends the sku_card event ("Add", 1 to 2) with the change.
        ui.click("teltaza_sku_detail_sheet_close_button")
        val increment = "teltaza_widgets_sku_card_quantity_increment"
        // the bar has taken the list's foot: the list is scrolled to the card
        ui.nodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 2000f)
        repeat(100) { if (ui.nodes().none { it.config.getOrNull(SemanticsProperties.TestTag) == increment }) { ui.frames(); ui.layout() } }
        ui.click(increment)
        assertTrue("sku_card: ${events.map { it.attributes }}", events.any { it.attributes.orEmpty().let { a -> a["section_name"] == "sku_card" && a["click_type"] == "Add" && a["updated_quantity"] == "2" } })
        // The store page's back goes back to the listing.
        ui.click("teltaza_l2_back")
        assertTrue("listing: ${ui.texts()}", ui.awaitText("View offerings") && "Bilva patra offering" !in ui.texts())
    }
}
