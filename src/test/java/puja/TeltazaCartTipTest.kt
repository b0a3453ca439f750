@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package puja

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.a4b.cam.ClientStatus
import com.a4b.cam.analyticsclients.AnalyticsClient
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * A Teltaza store's link opens its page; an item added there and the checkout bar open the cart page, whose Pandit tip
 * widget takes a tip: the Pandit_tip select is sent (Add, the option's popular badge as its flag) and the cart is posted
 * with the tip, the stand-in's total including it; tapped again, the tip is taken off (Remove) and the total drops back.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class TeltazaCartTipTest {
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()

    @Test
    fun panditTipPickedOnTheCartIsInTheTotal() {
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
        openLink("shrineapp://app/teltaza/store?store_id=siddhivinayak") { ui ->
            fun await(check: () -> Boolean) = (1..400).any { ui.frames(); ui.layout(); Thread.sleep(20); check() }
            fun tipEvents() = events.filter { it.attributes.orEmpty()["section_name"] == "Pandit_tip" }.map { it.attributes.orEmpty() }
            assertTrue("store: ${ui.texts()}", ui.awaitText("Modak bhog"))
            ui.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Add" } && SemanticsActions.OnClick in node.config }
                .config[SemanticsActions.OnClick].action!!()
            assertTrue("bar: ${ui.texts()}", ui.awaitText("1 item"))
            ui.click("teltaza_checkout_cta")
            assertTrue("cart: ${ui.texts()}", ui.awaitText("Add donation for PanditJi"))
            assertTrue(ui.texts().toString(), "₹108" in ui.texts())
            // ₹51 picked: the select is sent and the cart posted with the tip, the stand-in's total 108 + 51
            ui.click("teltaza_widgets_pandit_donation_amount_1")
            assertTrue("tip: ${ui.texts()}", ui.awaitText("₹159"))
            val added = tipEvents().single()
            assertEquals(listOf("Add", "51", "1", "Popular", "₹51", "1"), listOf("click_type", "tip_amount", "tip_selected", "tip_flag", "element_name", "element_position").map { added[it] })
            // tapped again, the tip is taken off
            ui.click("teltaza_widgets_pandit_donation_amount_1")
            assertTrue("no tip: ${ui.texts()}", await { "₹159" !in ui.texts() && "₹108" in ui.texts() && "Add donation for PanditJi" in ui.texts() })
            assertEquals(listOf("Remove", "0", "0", "NA"), listOf("click_type", "tip_amount", "tip_selected", "tip_flag").map { tipEvents().last()[it] })
        }
    }
}
