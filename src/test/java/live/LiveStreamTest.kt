package live

import analytics5.BottomSheetAnalytics
import api.OrderApi
import apiholder.ApiHolder
import app.json.LiveStreamViewModel
import app.livestream.LiveStreamApi
import app.ui6.ApiStateSuccess
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import live.model.LivePollItem
import live.model.LivePollRequest
import live.model.LivePollResponse
import live.model.LiveResponse
import live.model.LiveSheetData
import live.model.PollingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

/**
 * The live darshan stream of a booked order against the stand-in backend: the screen, its poll
 * and its menu sheet through LiveStreamApi, and LiveStreamViewModel loading and polling them.
 */
@RunWith(RobolectricTestRunner::class)
class LiveStreamTest {
    private val stub = Backend.start()
    private val client = Backend.client()
    private val api = LiveStreamApi(client)

    @After
    fun stop() {
        client.close()
        stub.stop()
    }

    private fun placeOrder(): String = runBlocking {
        (OrderApi(client).placeOrder(buildJsonObject { put("service_type", "puja") }) as ApiStateSuccess).data.orderId
    }

    /** A placed order is the event's order and its nudge ticket; the poll answers the posted ticket; the menu its details. */
    @Test
    fun streamPollAndMenuFollowThePlacedOrder() = runBlocking {
        val orderId = placeOrder()
        val screen = (api.fetchStream(orderId, "", "") as ApiStateSuccess<LiveResponse>).data
        assertEquals(listOf(orderId), screen.liveData!!.orderIds)
        assertEquals("live", screen.liveData!!.status)
        val ticket = screen.liveScreen!!.liveNudge!!.items.single()
        assertEquals("tok_1", ticket.id)

        val poll = (api.pollLive(LivePollRequest(screen.liveData!!.eventId, listOf(LivePollItem(1, orderId)))) as ApiStateSuccess<LivePollResponse>).data
        assertEquals("live", poll.liveStatus!!.status)
        assertEquals(orderId, poll.liveNudgeStatus.single().orderId)
        assertEquals("tok_1", poll.liveNudgeStatus.single().id)

        val sheet = (api.fetchMenu(arrayListOf(orderId)) as ApiStateSuccess<LiveSheetData>).data
        assertEquals(orderId, sheet.orderDetails!!.orders.single().orderId)
        assertTrue(sheet.faqSection!!.faqs.isNotEmpty())
    }

    /** The view model loads the screen and the sheet (selecting the order), and a poll keeps the stream live. */
    @Test
    fun viewModelLoadsSelectsTheOrderAndPolls() {
        val orderId = placeOrder()
        val vm = LiveStreamViewModel(orderId, "", "", ApiHolder(api), BottomSheetAnalytics(Backend.quietTracker()))
        Backend.awaitMain({ vm.state.value }) { vm.state.value.sheetState is ApiStateSuccess<*> }
        assertEquals(orderId, vm.state.value.selectedOrderId)
        assertEquals(PollingState.LIVE, vm.state.value.resolvedPolledStatus)
        assertTrue(vm.buildOrderJson()!!.contains(orderId))

        val next = runBlocking { vm.loadStream() }
        assertEquals(10, next)
        assertEquals(PollingState.LIVE, vm.state.value.resolvedPolledStatus)
        assertEquals("payment_pending", vm.findItemByOrderId()!!.state)
    }
}
