/*
 * Drives PujaPaymentGatewayScreen against orders placed through OrderApi on the backend from
 * Backend.start, recording CAM events. Each test resets CAM, restarts Koin with the screen's
 * tracker, PaymentViewModel, CartStore and DeeplinkHandler, and places an order. It then
 * re-encodes the order with payment_info.polling_details set to interval 0 and count 1, builds the
 * route from that JSON and composes the screen. The first test expects the single unpaid check to
 * end as a timeout with a retry button. The second expects the gateway's error to stay the
 * outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package app.puja2

import analytics4.CamAnalyticsTracker
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.compose.rememberNavController
import api.OrderApi
import app.payment.PlaceOrderResponse
import app.lastviewed.CartStore
import app.payment2.Error
import app.payment2.PaymentViewModel
import app.preferences.AppPreferences
import app.ui6.ApiStateSuccess
import com.a4b.cam.AnalyticsEvent
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.SessionTimer
import com.fennevia.features.payment.PaymentManager
import deeplink.DeeplinkAnalytics
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.emit.UserProfileStore
import testing.Backend
import testing.ComposeScreen
import testing.RecordingAnalytics

/**
 * The puja payment page (PujaPaymentGatewayScreen) on a placed order that the stand-in never sees
 * paid: once its status check gives up, the transaction page's payment-failed and entry events
 * go out (TransactionAnalytics).
 */
@RunWith(RobolectricTestRunner::class)
class PujaPaymentAnalyticsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own backend, client and
     * event list.
     */
    @get:Rule val dir = TemporaryFolder()
    private val stub = Backend.start()
    private val client = Backend.client()
    private val events = CopyOnWriteArrayList<AnalyticsEvent>()

    private val recorder = RecordingAnalytics(events)

    /**
     * Stops Koin and resets CAM before closing the client and stopping the backend.
     */
    @After
    fun tearDown() {
        stopKoin()
        CAM.reset()
        client.close()
        stub.stop()
    }

    @Test
    fun unpaidOrderSendsTransactionFailure() {
        val app = RuntimeEnvironment.getApplication()
        // Reset before initialize, so the recorder is the client of the CAM used here.
        CAM.reset()
        val cam = CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(recorder)).ioDispatcher(Dispatchers.Unconfined).build())
        val api = OrderApi(client)
        // startKoin fails when a Koin application is already running, so any earlier one is
        // stopped first.
        stopKoin()
        startKoin { modules(module {
            single { CamAnalyticsTracker(cam, app) }
            single { PaymentViewModel(api, PaymentManager(), UserProfileStore(Backend.store(dir, "profile"), Json), AppPreferences(app)) }
            single { CartStore(Backend.store(dir, "cart")) }
            single { DeeplinkHandler(AppPreferences(app), DeeplinkAnalytics(get<CamAnalyticsTracker>()), SessionTimer(), app) }
        }) }
        // A failed placeOrder is not ApiStateSuccess, so the cast throws and the test fails here.
        val order = runBlocking { (api.placeOrder(buildJsonObject { put("service_type", "puja"); put("store_id", "ganesh-puja") }) as ApiStateSuccess).data }
        // one status check, at once
        val placed = Json.encodeToJsonElement(PlaceOrderResponse.serializer(), order).jsonObject
        // Map plus a pair gives a new map in which polling_details is added, or replaced if
        // present; the encoded order is otherwise unchanged.
        val info = JsonObject(placed["payment_info"]!!.jsonObject + ("polling_details" to buildJsonObject { put("polling_interval", 0); put("count", 1) }))
        val route = Screen.PujaPaymentGateway(JsonObject(placed + ("payment_info" to info)).toString(), "501", "Ganesh Puja", "Siddhivinayak", "Mumbai")

        // Hosts the screen; its dependencies come from the Koin module started above.
        val screen = ComposeScreen { PujaPaymentGatewayScreen(route, rememberNavController()) }
        Backend.awaitMain({ events.map { it.eventIdentifiers.eventName } }) { events.any { it.eventIdentifiers.eventName == "Transaction_Page_Entry" } }

        // single() also fails if the failure event was sent twice.
        val failed = events.single { it.eventIdentifiers.eventName == "Transaction_Payment_Failed" }.attributes.orEmpty()
        assertEquals(order.orderId, failed["order_id"])
        assertEquals("Payment verification timed out", failed["failure_reason"])
        // One attempt, matching count 1 in polling_details.
        assertEquals("1", failed["payment_attempt_count"])
        assertEquals("Order_Confirmation", events.single { it.eventIdentifiers.eventName == "Transaction_Page_Entry" }.attributes.orEmpty()["current_screen"])
        // the status page shows the failure, with a retry on the same order
        Backend.awaitMain({ events.size }) { runCatching { screen.node("puja_payment_gateway_failed") }.isSuccess }
        // Throws, and fails the test, if no retry node exists.
        screen.node("puja_payment_gateway_retry")
    }

    /**
     * The order is placed with payment_gateway "payu", a gateway the app has no branch for.
     */
    @Test
    fun unsupportedGatewayStaysAnErrorWhileThePollIsCancelled() {
        val app = RuntimeEnvironment.getApplication()
        CAM.reset()
        val cam = CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(recorder)).ioDispatcher(Dispatchers.Unconfined).build())
        val api = OrderApi(client)
        // Built here instead of inside Koin, so the test can read uiEvents from the same instance
        // the screen gets.
        val viewModel = PaymentViewModel(api, PaymentManager(), UserProfileStore(Backend.store(dir, "profile"), Json), AppPreferences(app))
        stopKoin()
        startKoin { modules(module {
            single { CamAnalyticsTracker(cam, app) }
            single { viewModel }
            single { CartStore(Backend.store(dir, "cart")) }
            single { DeeplinkHandler(AppPreferences(app), DeeplinkAnalytics(get<CamAnalyticsTracker>()), SessionTimer(), app) }
        }) }
        // the stand-in hands the asked-for gateway back, one the app has no branch for
        val order = runBlocking { (api.placeOrder(buildJsonObject { put("service_type", "puja"); put("store_id", "ganesh-puja"); put("payment_gateway", "payu") }) as ApiStateSuccess).data }
        // Checks that the backend echoed the requested gateway, so the failure below comes from
        // that gateway.
        assertEquals("payu", order.paymentInfo!!.paymentGateway)
        val placed = Json.encodeToJsonElement(PlaceOrderResponse.serializer(), order).jsonObject
        val info = JsonObject(placed["payment_info"]!!.jsonObject + ("polling_details" to buildJsonObject { put("polling_interval", 0); put("count", 1) }))
        val route = Screen.PujaPaymentGateway(JsonObject(placed + ("payment_info" to info)).toString(), "501", "Ganesh Puja", "Siddhivinayak", "Mumbai")

        val screen = ComposeScreen { PujaPaymentGatewayScreen(route, rememberNavController()) }
        // Waits for the page-entry event; the first lambda pairs the view model's state with the
        // event names.
        Backend.awaitMain({ viewModel.uiEvents.value to events.map { it.eventIdentifiers.eventName } }) { events.any { it.eventIdentifiers.eventName == "Transaction_Page_Entry" } }

        // the gateway's error is the outcome: the status poll started with the payment doesn't turn it into a timeout
        val failed = events.single { it.eventIdentifiers.eventName == "Transaction_Payment_Failed" }.attributes.orEmpty()
        assertEquals("Unsupported payment gateway: payu", failed["failure_reason"])
        // Even though a status poll was running, the view model's state is still the gateway
        // error, not a timeout.
        assertEquals(Error("Unsupported payment gateway: payu"), viewModel.uiEvents.value)
        // Runs frames so the composition reflects that state before the node is read.
        screen.frames()
        // The failed node must carry exactly this one text.
        assertEquals(listOf("Unsupported payment gateway: payu"), screen.node("puja_payment_gateway_failed").config[SemanticsProperties.Text].map { it.text })
    }
}
