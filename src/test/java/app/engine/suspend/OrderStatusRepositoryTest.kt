package app.engine.suspend

import api.OrderApi
import app.ui6.ApiStateSuccess
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

/**
 * The order status tracker that the home tabs' banner shows (OrderStatusRepository, polled by
 * ReminderSyncer) against the stand-in backend: without orders it is empty and hidden, a placed
 * order is tracked under its id, and it shows as reminder_set once the app sends that id.
 */
@RunWith(RobolectricTestRunner::class)
class OrderStatusRepositoryTest {
    private val stub = Backend.start()
    private val client = Backend.client()
    private val repository = OrderStatusRepository(client)

    @After
    fun stop() {
        client.close()
        stub.stop()
    }

    /** No orders: no items, and the widget hides itself (so polling stops). */
    @Test
    fun noOrdersGiveAnEmptyTracker() = runBlocking {
        val tracker = (repository.fetchOrderStatuses(true, emptySet()) as ApiStateSuccess).data
        assertTrue(tracker.items.isEmpty())
        assertNull(tracker.copyElement())
    }

    /** A placed order is tracked under its order id; sending its id marks it reminder_set. */
    @Test
    fun placedOrderIsTrackedAndRemindedOnceItsIdIsSent() = runBlocking {
        val body = buildJsonObject { put("service_type", "puja") }
        val placed = (OrderApi(client).placeOrder(body) as ApiStateSuccess).data
        val tracker = (repository.fetchOrderStatuses(true, emptySet()) as ApiStateSuccess).data
        val item = tracker.items.single()
        assertEquals(placed.orderId, ReminderSyncer.getOrderId(item))
        assertEquals("payment_pending", item.state)
        assertEquals("30", tracker.metaData["poll_after_seconds"])
        val reminded = (repository.fetchOrderStatuses(false, setOf(placed.orderId)) as ApiStateSuccess).data
        assertEquals("reminder_set", reminded.items.single().state)
    }
}
