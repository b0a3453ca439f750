@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package puja

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.a4b.cam.ClientStatus
import com.a4b.cam.analyticsclients.AnalyticsClient
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.v2.main.MainActivity
import android.view.View
import backendstub.BackendStub
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.ProvidersTestRunner
import teltaza.data.TeltazaCartItem
import teltaza.data.TeltazaCartStore

/**
 * The `teltaza` link opens the Teltaza store listing with the stand-in's stores, page after page. Its banner's tap sends the L1 banner
 * click and opens the banner's store, drawn by the first commit's store page. A cart page that the stand-in answers as
 * cleared leaves its place-order result, which the listing takes when the user comes back to it. A cart link whose items
 * the store no longer sells leaves the cart page as the stand-in drops them, back to the listing, which takes the
 * stand-in's message. The listing's Bookings icon reports its click and opens the Teltaza bookings page.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class TeltazaLinkTest {
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()

    @Test
    fun teltazaLinkShowsTheStores() {
        val recorder = object : AnalyticsClient {
            override val clientName = "Recording"
            override val clientStatus = MutableStateFlow(ClientStatus.INITIALISED)
            override suspend fun init() = true
            override fun recordEvent(event: AnalyticsEvent) { events += event }
            override fun setUserProperties(properties: Map<String, Any?>) {}
            override fun reset() {}
            override fun identify(userId: String) {}
            override fun setSuperProperties(properties: Map<String, Any?>) {}
        }
        // endless animations (the cart page's loader) don't run, as in TeltazaCartTest
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
            })
        }
        CAM.reset()
        val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(recorder)).ioDispatcher(Dispatchers.Unconfined).build()), RuntimeEnvironment.getApplication())
        loadKoinModules(module { single { tracker }; single<AnalyticsTracker> { tracker } })
        openLink("shrineapp://app/teltaza") { ui ->
            assertTrue("stores: ${ui.texts()}", ui.awaitText("Kashi Vishwanath Temple"))
            // the header and footer come from the paging source's first page: one listing open asks for page 1 once
            assertEquals(1, BackendStub.queries("teltaza/stores").count { it["page_no"] == "1" })
            assertTrue(ui.texts().toString(), "Gaya Pitru Paksha" in ui.texts())
            fun await(check: () -> Boolean) = (1..400).any { ui.frames(); ui.layout(); Thread.sleep(20); check() }
            // the listing's next page of stores (the stand-in's pages hold two) comes from its paging source as the list is scrolled
            val scroll = { dy: Float -> ui.node("teltaza_l1_list").config[SemanticsActions.ScrollBy].action!!(0f, dy) }
            assertTrue("next page: ${ui.texts()}", await { scroll(2000f); "Siddhivinayak Temple" in ui.texts() })
            scroll(-10000f)
            repeat(20) { ui.frames(); ui.layout() }

            // the banner (the list's one tap target without text) logs its click and opens its store
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            ui.node("teltaza_l1_list").all().first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() }
                .config[SemanticsActions.OnClick].action!!()
            fun click() = events.lastOrNull { it.attributes.orEmpty()["banner_name"] == "Kashi_Offerings" }?.attributes.orEmpty()
            assertTrue("banner click: ${events.map { it.attributes }}", await { click().isNotEmpty() })
            assertTrue(click().toString(), click()["deeplink_url"] == "shrineapp://app/teltaza/store?store_id=kashi_vishwanath" && click()["banner_position"] == "0")
            assertTrue("store: ${ui.texts()}", ui.awaitText("Bilva patra offering"))
            // the first commit's store page (TeltazaScreenContent) draws the store's cards
            ui.node("teltaza_l2_list")

            // the empty cart's review: the stand-in answers it cleared, and the cart store keeps the result
            val store = GlobalContext.get().get<TeltazaCartStore>()
            GlobalContext.get().get<DeeplinkHandler>().openDeeplink("shrineapp://app/teltaza/store?store_id=kashi_vishwanath&move_to_cart_review=true", false)
            assertTrue("cleared cart's result", await { store.placeOrderResult.value != null })
            // back on the listing, it takes the result once
            val activity = (ui as AppWindows).roots().map { (it as View).context }.filterIsInstance<MainActivity>().first()
            repeat(3) { activity.onBackPressedDispatcher.onBackPressed(); ui.frames() }
            assertTrue("listing again: ${ui.texts()}", await { "Kashi Vishwanath Temple" in ui.texts() && store.placeOrderResult.value == null })

            // a cart of an item the store no longer sells: the cart page leaves for the listing, which takes the message
            store.setItems(listOf(TeltazaCartItem(id = "withdrawn_offering", quantity = 1)))
            GlobalContext.get().get<DeeplinkHandler>().openDeeplink("shrineapp://app/teltaza/checkout?store_id=kashi_vishwanath", false)
            val tags = { ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) } }
            // the items are gone from the cart store once the cart page has had the stand-in's answer
            assertTrue("listing after the withdrawn cart: ${tags()}", await {
                "teltaza_cart_loader" !in tags() && "Kashi Vishwanath Temple" in ui.texts() && store.placeOrderResult.value == null && store.itemsFlow.value.isEmpty()
            })

            // the L1 screen's toolbar: its Bookings icon reports the header click and opens the Teltaza bookings page
            ui.click("teltaza_l1_bookings")
            assertTrue("bookings: ${tags()} ${events.map { it.attributes }}", await {
                events.any { it.attributes.orEmpty()["element_name"] == "Bookings" && it.attributes.orEmpty()["section_name"] == "Header" } && "booking_history_screen" in tags()
            })
        }
    }
}
