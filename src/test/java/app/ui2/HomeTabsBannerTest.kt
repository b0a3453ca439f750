package app.ui2

import analytics4.CamAnalyticsTracker
import api.OrderApi
import app.engine.suspend.OrderStatusRepository
import app.engine.suspend.ReminderSyncer
import app.ordertracker.OrderStatusTrackerViewModel
import app.preferences.AppPreferences
import app.ui6.ApiStateSuccess
import app.ui6.CtaClickHandler
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend
import testing.ComposeScreen
import testing.RecordingAnalytics

/**
 * The home tab's banner (HomeTabs.HomeTabContent): once the user has placed an order, the order
 * status tracker polled from the backend shows on the home tab (its impression goes through the
 * app's CamAnalyticsTracker, which NudgeTracker needs).
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabsBannerTest {

    private val stub = Backend.start()
    private val client = Backend.client()

    @After
    fun stop() {
        client.close()
        stub.stop()
    }

    @Test
    fun placedOrderShowsOnTheHomeTab() {
        val app = RuntimeEnvironment.getApplication()
        val orderId = runBlocking {
            (OrderApi(client).placeOrder(buildJsonObject { put("service_type", "puja") }) as ApiStateSuccess).data.orderId
        }
        val recording = RecordingAnalytics()
        val cam = CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(recording)).ioDispatcher(Dispatchers.Unconfined).build())
        val viewModel = OrderStatusTrackerViewModel(ReminderSyncer(OrderStatusRepository(client), AppPreferences(app)))

        val screen = ComposeScreen {
            HomeTabs.HomeTabContent(0, true, Modifier, viewModel, CtaClickHandler(), CamAnalyticsTracker(cam, app))
        }
        Backend.awaitMain({ viewModel.uiState.value }) {
            screen.frames()
            runCatching { screen.node("global_order_status_tracker_container") }.isSuccess
        }
        // The card is clickable, so its texts (title, then subtitle) merge into the card's node.
        val texts = screen.node("global_order_status_tracker_card").config[SemanticsProperties.Text]
        assertEquals(orderId, texts.first().text)
    }
}
