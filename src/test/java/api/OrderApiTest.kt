package api

import app.payment.PlaceOrderResponse
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

/**
 * The order calls the payment gateway makes (api.OrderApi) against the stand-in backend: a placed
 * order comes back with its gateway's payment info, and its landing page stays without a success
 * deeplink, since the payment SDKs are stand-ins that never report a payment.
 */
@RunWith(RobolectricTestRunner::class)
class OrderApiTest {
    private val stub = Backend.start()
    private val client = Backend.client()
    private val api = OrderApi(client)

    @After
    fun stop() {
        client.close()
        stub.stop()
    }

    private fun place(serviceType: String): PlaceOrderResponse = runBlocking {
        val body = buildJsonObject {
            put("service_type", serviceType)
            put("store_id", "store-7")
        }
        (api.placeOrder(body) as ApiStateSuccess).data
    }

    /** Each placed order gets its own id and Razorpay payment info carrying the body's store. */
    @Test
    fun placedOrderCarriesItsPaymentInfo() {
        val first = place("puja")
        val second = place("puja")
        assertNotEquals(first.orderId, second.orderId)
        val info = first.paymentInfo!!
        assertEquals("razorpay", info.paymentGateway)
        assertEquals("store-7", info.storeId)
        assertTrue(info.rzOrderId.isNotBlank())
    }

    /** No payment is ever reported, so the order's landing page has no success deeplink. */
    @Test
    fun unpaidOrderLandsWithoutSuccessDeeplink() = runBlocking {
        val order = place("teltaza")
        val landing = api.fetchLanding(order.orderId, "teltaza", null, null, "store-7", null)
        assertNull((landing as ApiStateSuccess).data.successDeeplink)
        assertEquals("unpaid", landing.data.paymentStatus)
    }

    /** An order nobody placed has no landing page. */
    @Test
    fun unknownOrderHasNoLanding() = runBlocking {
        assertEquals(404, (api.fetchLanding("order_unknown", "puja", null, null, null, null) as BackendError).code)
    }
}
