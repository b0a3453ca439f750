/*
 * Drives a live stream screen for one order, store and event, keeping everything it learns in a
 * single LiveUiState flow that the UI observes and the other methods read back. On creation it
 * logs a page entry and calls resetAndLoad, which fetches the stream and, only on success, calls
 * refreshItems to fetch the orders sheet and pick a selected order. An outside caller drives
 * polling through loadStream, which sends the current ticket and order ids, merges the returned
 * ticket states into the nudge while holding newly fulfilled ones back for a configured delay, and
 * returns the next wait. Every successful poll then fires stream-status and fulfillment analytics,
 * each deduplicated against the last value it tracked.
 */
package app.json

import analytics5.BottomSheetAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import apiholder.ApiHolder as LiveStreamRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import live.model.LiveEventData
import live.model.LivePollItem
import live.model.LivePollRequest
import live.model.LivePollResponse
import live.model.LiveNudgeStatus as LiveTicket
import live.model.LiveResponse
import live.model.LiveSheetData
import live.model.LiveUiState
import live.model.PollingState
import live.model.SupportTopic
import app.ordertracker.GlobalOrderStatusTrackerNudgeV0 as ChatMessage
import app.ordertracker.OrderStatusTrackerItemV0
import app.ui6.ApiStateSuccess
import app.ui6.LoadingState
import tracker.mergeTickets
import kotlin.time.TimeSource

class LiveStreamViewModel(

    private val orderId: String,
    private val eventId: String,
    private val storeId: String,

    private val repository: LiveStreamRepository,
    private val analytics: BottomSheetAnalytics

) : ViewModel() {

    /**
     * Marked when the view model is built; a monotonic mark is not affected by wall-clock changes.
     */
    val startTime = TimeSource.Monotonic.markNow()
    var source: String = "navigation"
    var isWatching: Boolean = false

    /**
     * The only writable copy of the screen state; every loader and tracker below reads or replaces
     * it.
     */
    private val _state = MutableStateFlow(LiveUiState())
    val state: StateFlow<LiveUiState> = _state.asStateFlow()

    init {
        // The ids are set before the entry event below, which is the first tracking call this
        // class makes.
        analytics.setIds(eventId, storeId, orderId)
        // The Live page's entry event, once per view model; the action type is put after the
        // common params.
        analytics.tracker.trackWidget(
            ScreenName.LIVE,
            Widget.PAGE,
            Action.ENTRY,
            analytics.buildParams("Page_load", "Page", null, "Live", null) +
                (EventProperty.ACTION_TYPE to Action.ENTRY.value)
        )
        // Loading starts as soon as the view model exists, so observers first see the loading
        // state.
        resetAndLoad()
    }

    // -------------------------------------------------
    // RESET + LOAD
    // -------------------------------------------------
    fun resetAndLoad() {

        // The loading state is set before the coroutine starts, so it is visible at once.
        _state.update {
            it.copy(
                screenState = app.ui6.LoadingState
            )
        }

        viewModelScope.launch {

            val res = repository.api.fetchStream(orderId, eventId, storeId)

            // The sheet goes back to loading because a new stream invalidates it. A failed or
            // nudge-less response keeps the previous nudge, so a failed reload does not clear
            // tickets already on screen.
            _state.value = _state.value.copy(
                screenState = res,
                sheetState = LoadingState,
                nudge = (res as? ApiStateSuccess<LiveResponse>)?.data?.liveScreen?.liveNudge ?: _state.value.nudge
            )

            // The sheet is fetched only after a successful stream, because its order ids come from
            // that stream.
            if (res is ApiStateSuccess<*>) {
                refreshItems()
            }
        }
    }

    fun refreshItems(
    ) {
        // Order ids come from the loaded stream; before one loads, getStore is null and an empty
        // list is sent. Blank ids are dropped.
        val orderIds = getStore()
            ?.orderIds
            .orEmpty()
            .filter { it.isNotBlank() }

        _state.update {
            it.copy(
                sheetState = LoadingState
            )
        }

        viewModelScope.launch {

            val result =
                repository.api.fetchMenu(ArrayList(orderIds))

            val data =
                if (
                    result is ApiStateSuccess<*>
                ) {
                    (result as ApiStateSuccess<LiveSheetData>).data
                } else null

            val fetchedOrders =
                data?.orderDetails
                    ?.orders
                    .orEmpty()

            // Selection priority: first the constructor's order id, then the first nudge ticket
            // whose order id is among the fetched orders, then the first fetched order. For
            // example, with orderId "A" missing from the sheet and a ticket tagged "B" present,
            // "B" is selected; with no orders at all, the selection becomes null.
            val currentForId =
                orderId
                    .takeIf { it.isNotBlank() }
                    ?.let { id ->
                        fetchedOrders.find {
                            it.orderId == id
                        }
                    }

            val currentForDegArry =
                _state.value.nudge
                    ?.items
                    ?.firstNotNullOfOrNull { item ->
                        val fetchId =
                            item.metaData["order_id"]?.jsonPrimitive?.contentOrNull
                        fetchedOrders.find {
                            it.orderId == fetchId
                        }
                    }

            val latest =
                currentForId
                    ?: currentForDegArry
                    ?: fetchedOrders.firstOrNull()

            // The raw result is stored even on failure, so the sheet shows the error state rather
            // than staying on loading.
            _state.value = _state.value.copy(
                sheetState = result,
                selectedOrderId = latest?.orderId
            )
            // Cleared only once the fetch has finished and its result is stored.
            isRefreshing = false
        }
    }

    /**
     * Returns null until the stream fetch has succeeded.
     */
    fun getStore(): LiveEventData? {

        val result =
            _state.value.screenState as? ApiStateSuccess<LiveResponse>
                ?: return null

        return result.data.liveData
    }
    /**
     * Serialises the selected order, or the first order when none is selected or it is not found,
     * and returns null when the sheet is not loaded or has no order list. Bill rows with a missing
     * name or amount are written as JSON null, and a missing total becomes an empty string.
     */
    fun buildOrderJson(): String? {

        val s = _state.value

        val sheetData =
            (s.sheetState as? ApiStateSuccess<LiveSheetData>)?.data
                ?: return null

        val orders =
            sheetData.orderDetails
                ?.orders
                ?: return null

        val order =
            orders.firstOrNull {
                it.orderId == s.selectedOrderId
            } ?: orders.firstOrNull()
            ?: return null

        return buildJsonObject {

            put("order_id", order.orderId)

            putJsonArray("skus") {
                order.skus.forEach {
                    add(JsonPrimitive(it))
                }
            }

            putJsonArray("details") {
                order.rows.forEach {
                    add(JsonPrimitive(it))
                }
            }

            putJsonArray("bill") {
                order.billDetails?.items?.forEach {
                    add(buildJsonObject {
                        put("name", it.name?.text)
                        put("amount", it.amount?.text)
                    })
                }
            }

            put("total_amount",
                order.billDetails?.total?.amount?.text ?: "")
        }.toString()
    }

    /**
     * Returns an empty string rather than an empty object when the stream is not loaded.
     */
    fun buildStoreJson(): String {

        val store =
            getStore()
                ?: return ""

        return buildJsonObject {
            put("store_name", store.storeName)
            put("store_id", store.storeId)
        }.toString()
    }

    // -------------------------------------------------
    // INTERNAL POLLER
    // -------------------------------------------------
    suspend fun loadStream(): Int? {

        // Runs one poll. It returns null when the poll fails, 10 when the resolved status is
        // paused, and otherwise the server's next interval.
        val current = _state.value

        // The event id from the loaded stream wins over the constructor's, unless it is missing or
        // blank.
        val newEventId = (current.screenState as? ApiStateSuccess<LiveResponse>)
            ?.data
            ?.liveData
            ?.eventId
            ?.takeIf { it.isNotBlank() }
            ?: eventId

        // Each ticket id loses its "tok_" prefix and must then parse as an integer, so "tok_42"
        // becomes 42 while "tok_x" is skipped. Tickets without a non-blank order_id are skipped
        // too.
        val items =
            current.nudge?.items
                ?.mapNotNull { item ->

                    val idventory =
                        item.id?.removePrefix("tok_")?.toIntOrNull()

                    val oid =
                        item.metaData["order_id"]?.jsonPrimitive?.contentOrNull

                    if (
                        idventory != null &&
                        !oid.isNullOrBlank()
                    ) {
                        LivePollItem(idventory, oid)
                    } else null
                }
                .orEmpty()

        val result =
            repository.api.pollLive(
                LivePollRequest(
                    eventId = newEventId,
                    items = items
                )
            )

        // A failed poll leaves the state unchanged.
        if (result !is ApiStateSuccess<*>)
            return null

        val response = result.data as LivePollResponse

        // An UNKNOWN status counts as no news, so the previous polled status is kept.
        val newStatus =
            PollingState.fromRaw(
                response.liveStatus?.status
            ).takeIf { it != PollingState.UNKNOWN }

        // Polling stops when the server asks for it or when the exit timer started by
        // trackFulfilledOrder has finished.
        _state.update {
            it.copy(
                polledStatus = newStatus ?: it.polledStatus,
                nudge = it.nudge?.let { nudge ->
                    mergeTickets(
                        nudge,
                        filterFulfilledNudge(nudge, response)
                    )
                },
                stopPolling = response.stopPolling || fulfillmentJob2?.isCompleted == true
            )
        }

        // Both trackers run after the update so they read the merged tickets and status.
        trackStreamStatus()
        trackFulfilledOrder()

        return if (_state.value.resolvedPolledStatus == PollingState.PAUSED) 10 else response.nextPollIntervalSec
    }

    // -------------------------------------------------
    // ORDER TIMER HELPERS
    // -------------------------------------------------

    private val pendingOrderIds = mutableMapOf<String?, Job>()

    // Holds back tickets that just turned fulfilled and applies them after the configured delay
    private fun filterFulfilledNudge(
        current: ChatMessage,
        response: LivePollResponse
    ): List<LiveTicket> {

        // With no delay, or a delay of zero or less, every incoming ticket is applied at once.
        val delaySec =
            (_state.value.screenState as? ApiStateSuccess<LiveResponse>)
                ?.data
                ?.liveScreen
                ?.fulfilledNudgeDelaySec

        if (delaySec == null || delaySec <= 0)
            return response.liveNudgeStatus

        val currentItems =
            current.items?.associateBy { it.id }
                ?: emptyMap()

        return response.liveNudgeStatus.filter { incoming ->

            val rawId = incoming.id

            // A ticket whose delayed update is still waiting is dropped, so a later poll cannot
            // apply it before its timer does.
            val isWaitingForOrder =
                pendingOrderIds[rawId]?.isActive == true

            if (isWaitingForOrder) return@filter false

            // Tickets the current nudge does not know yet pass straight through.
            val existing =
                currentItems[rawId]
                    ?: return@filter true

            // A ticket is held back only when it is changing into order_fulfilled
            // (case-insensitive) from some other state. With a delay of 5, a ticket moving from
            // in_progress to ORDER_FULFILLED is withheld now and merged 5000 ms later.
            val transitioning =
                incoming.state.equals("order_fulfilled", true) &&
                        !existing.state.equals("order_fulfilled", true)
            if (transitioning) {

                pendingOrderIds[rawId] =
                    viewModelScope.launch {

                        delay(delaySec * 1000L)

                        // Only this one ticket is merged, into whatever nudge exists when the
                        // timer fires.
                        _state.update { state ->
                            state.copy(
                                nudge = state.nudge?.let { nudge ->
                                    mergeTickets(nudge, listOf(incoming))
                                }
                            )
                        }
                    }

                return@filter false
            }

            true
        }
    }

    // -------------------------------------------------
    // CURRENT ITEM LOOKUP
    // -------------------------------------------------
    fun findCurrentItem(): OrderStatusTrackerItemV0? {

        // Falls back to the first ticket when none matches the constructor's order id.
        return findItemByOrderId()
            ?: _state.value.nudge?.items?.firstOrNull()
    }

    fun findHashtag(): String? {

        val current = findCurrentItem() ?: return null

        // Texts are searched in this order: each state's subtitle and then its title, then the
        // item's own subtitle and title. The whole first text containing '#' is returned, not just
        // the tag.
        val texts =
            current.states.flatMap {
                listOf(it.subtitle, it.title)
            } + listOf(
                current.subtitle,
                current.title
            )

        return texts.firstNotNullOfOrNull { text ->
            text?.text?.takeIf { it.contains('#') }
        }
    }

    /**
     * Set once and not cleared in this class, so the exit timer starts at most once per view
     * model.
     */
    private var fulfillmentJob2: Job? = null

    fun trackFulfilledOrder() {

        val currentOrderItem = findItemByOrderId()

        // The nullable String equals extension gives false when no ticket matches, so a missing
        // item never starts the timer.
        val isSameEvent =
            currentOrderItem?.state
                .equals("order_fulfilled", true)

        if (isSameEvent) {

            val exitDelaySec =
                (_state.value.screenState as? ApiStateSuccess<LiveResponse>)
                    ?.data
                    ?.liveScreen
                    ?.exitAfterFulfilledSec

            if (exitDelaySec != null &&
                exitDelaySec > 0 &&
                fulfillmentJob2 == null) {

                fulfillmentJob2 =
                    viewModelScope.launch {

                        // After the configured wait, polling is flagged to stop; loadStream also
                        // reads this job's completion.
                        delay(exitDelaySec * 1000L)

                        _state.value =
                            _state.value.copy(stopPolling = true)
                    }
            }
        }

        // The toast tracking uses the current item, which may be the fallback first ticket rather
        // than the order's own ticket.
        val item = findCurrentItem()

        // The toast fires only when the state changes, so repeated polls reporting order_fulfilled
        // log a single impression.
        if (item?.state != lastOrderStatus) {
            lastOrderStatus = item?.state

            if (item?.state.equals("order_fulfilled", true)) {

                val currentItem = findCurrentItem()

                // The "sku" event param must be a JSON array string: ["a","b"] becomes "a, b",
                // while unparseable or non-array text gives an empty string.
                val skuList =
                    (currentItem?.eventParams?.get("sku")?.let { runCatching { Json.parseToJsonElement(it) }.getOrNull() } as? JsonArray)
                        ?.mapNotNull { element ->
                            (element as? JsonPrimitive)?.contentOrNull
                                ?.takeIf { it.isNotBlank() }
                        }

                val skus = skuList.orEmpty().joinToString(", ")

                // The loaded store's id wins over the constructor's when it is not blank.
                val storeId =
                    getStore()?.storeId?.takeIf { it.isNotBlank() }
                        ?: storeId

                val details = buildJsonObject {
                    put("sku", skus)
                    put("store_id", storeId)
                }.toString()
                analytics.trackWidget(
                    screenName = ScreenName.LIVE,
                    widget = Widget.TOAST,
                    action = Action.IMPRESSION,
                    name = "Toast",
                    section = "Live_Stream_Player",
                    label = findHashtag(),
                    title = "Live",
                    elementName = "Teltaza_Complete",
                    elementDetails = details
                )
            }
        }
    }

    /**
     * Last ticket state seen by trackFulfilledOrder; it starts as null, so the first non-null
     * state counts as a change.
     */
    private var lastOrderStatus: String? = null

    /**
     * Returns null for a blank order id. Otherwise it matches a ticket by order_id in either its
     * metadata or its event params.
     */
    fun findItemByOrderId(): OrderStatusTrackerItemV0? {

        if (orderId.isBlank()) return null

        val items = _state.value.nudge?.items.orEmpty()

        return items.firstOrNull { item ->

            val fromEventParam =
                item.eventParams?.get("order_id")

            item.metaData["order_id"]?.jsonPrimitive?.contentOrNull == orderId ||
                    fromEventParam == orderId
        }
    }

    // -------------------------------------------------
    // ANALYTICS
    // -------------------------------------------------
    fun trackMenuOption(item: SupportTopic) {
        val event = item.id

        val section = buildStoreJson()

        val order = buildOrderJson()

        // The non-blank CTA action types are joined with commas; the result is null when there are
        // none.
        val stateCtas = (state.value.sheetState as? ApiStateSuccess<LiveSheetData>)
            ?.data?.callSupport?.ctas?.mapNotNull { cta -> cta.actionType.takeIf { !it.isNullOrBlank() } }
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(",")

        // The CTA list is attached only for the call-support option.
        val elementDetails = if (item == SupportTopic.CALL_SUPPORT) stateCtas else null

        analytics.trackBottomsheet(
            Action.IMPRESSION,
            event,
            section,
            order,
            elementDetails
        )
    }

    fun trackStreamStatus() {

        // The analytics status is refreshed on every call, even when the event itself is skipped
        // below.
        analytics.liveStatus =
            statusName(_state.value.resolvedPolledStatus)

        val newStatus =
            _state.value.resolvedPolledStatus

        val statusName =
            statusName(newStatus)

        // States without a name, such as UNKNOWN, are not tracked and leave lastStatus untouched.
        if (statusName == null) {
            return
        }

        // Prevent duplicate status events
        if (newStatus == lastStatus) {
            return
        }

        // lastStatus is updated only after the stream data is known present, so a status seen
        // before loading is tracked again on a later poll.
        val response =
            (_state.value.screenState as? ApiStateSuccess<LiveResponse>)?.data
                ?: return

        val store =
            response.liveData
                ?: return

        lastStatus = newStatus

        val details = buildJsonObject {
            put(
                "temple_name",
                response.liveScreen?.header?.title?.text ?: ""
            )
            put(
                "store_name",
                store.storeName
            )
            put(
                "store_id",
                store.storeId
            )
            put(
                "stream_id",
                store.eventId
            )
        }.toString()

        val title: String? = findHashtag()

        // The failure reason is sent only for paused and cancelled streams.
        val reason =
            if (
                newStatus == PollingState.PAUSED ||
                newStatus == PollingState.CANCELLED
            ) {
                failureReason
            } else null

        analytics.trackWidget(
            screenName = ScreenName.LIVE,
            widget = Widget.STREAM_PLAYER,
            action = Action.IMPRESSION,
            name = "Widget",
            section = "Live_Stream_Player",
            label = title,
            title = "Live",
            elementName = "Live_Stream_Player",
            elementDetails = details,
            liveStatus = statusName,
            failureReason = reason
        )
    }

    companion object {

        /**
         * Maps polling states to analytics names; UNKNOWN and null give null, which
         * trackStreamStatus treats as "do not track".
         */
        fun statusName(
            status: PollingState?
        ): String? {

            return when (status) {

                PollingState.LIVE -> "ongoing"

                PollingState.PAUSED -> "paused"

                PollingState.COMPLETED -> "ended_natural"

                PollingState.CANCELLED -> "ended_sudden"

                else -> null
            }
        }
    }

    /**
     * Last status that trackStreamStatus actually sent, used for deduplication.
     */
    private var lastStatus: PollingState? = null
    var selectedMenuOption: SupportTopic? = null
    var isRefreshing: Boolean = false
    var lastPollTime: Long? = null
    /**
     * Read by trackStreamStatus only when the stream is paused or cancelled.
     */
    var failureReason: String? = null
}
