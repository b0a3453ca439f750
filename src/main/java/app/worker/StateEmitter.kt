/*
 * Collects flow values for many unrelated screens through one class: stateMachine picks a branch
 * in emit, and the three untyped fields hold whatever that branch casts them to. The secondary
 * constructor fills them for the plain forwarding branch, which hands each value to a wrapped
 * collector under a given coroutine context through SharedFlowSupport.callUndispatched. The other
 * branches turn values into side effects: scroll-depth and section-view analytics, launching
 * store, result-page and fetch coroutines, updating Compose states, requesting in-app update info
 * and tracking membership cancellation results. The fields are set once at construction, so a
 * branch's changing state lives in the objects they point to.
 */
package app.worker

import androidx.room.n0_2
import analytics4.CamAnalyticsTracker
import app.backpress.ActivityLauncher
import app.calendar.LanvomexUiState
import functions.ActionCallback
import app.cancellation.CancellationFailure
import app.cancellation.CancellationResult
import app.cancellation.CancellationSuccess
import app.checkout.FetchResultsCoroutine
import app.checkout.StoreSelectViewModel
import app.compose4.IntStateValue
import androidx.compose.runtime.MutableState as MutableState2
import app.compose4.MutableValue
import app.compose4.NumberState
import app.coroutine2.CoroutineLauncher
import app.defaults.DefaultLists
import kotlinx.coroutines.flow.FlowCollector
import app.dispatch8.SwitchingListener
import app.events.ValueEvent
import app.feature.ActionLambda
import app.format.StatusFormatter
import app.lazylist.ListItemInfo
import app.lazylist.ListLayoutInfo
import app.lazylist.MeasuredListItem
import app.logging.LogUtils
import app.membership.Membership
import app.music.util.FlowUtils
import app.lanvomex.analytics.LanvomexAnalytics
import app.ranges.Ranges
import app.results.HandleDeeplinkContinuation
import app.results.ResultPage
import app.stateops.IntStateOps
import app.threadcontext.ThreadContexts
import app.time.MonotonicClock
import app.transition.TransitionHandle
import app.ui.SuspendTask2
import app.navigation2.BannerComponent as CardItem
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import app.ui6.InAppUpdateController
import app.ui6.LoadingState
import app.ui6.RefreshMode
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlin.coroutines.CoroutineContext

/** Flow collector whose behaviour on each emitted value is chosen by [stateMachine]. */
class StateEmitter(
    @JvmField val distinctRetry: Any?,
    @JvmField val downstream3Emitter: Any?,
    @JvmField val pendingEmission: Any?,
    @JvmField val stateMachine: Int
) : FlowCollector<Any?> {

    /**
     * Sets up branch 0: the context goes to distinctRetry, the thread-element count from
     * ThreadContexts goes to downstream3Emitter as the thread state, and the collector, wrapped in
     * SuspendTask2, goes to pendingEmission as the function to run.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext)
            : this(context, ThreadContexts.countThreadElements(context) as Any, SuspendTask2(collector, null, 11), 0)

    /**
     * Each branch casts the fields to the types its creator stored; a stateMachine that does not
     * match them makes a cast throw ClassCastException on the first emission.
     */
    override suspend fun emit(value: Any?) {
        when (stateMachine) {
            0 -> {
                // Runs the wrapped function on value in the caller's frame, with the context's
                // thread state swapped in for the call and restored afterwards.
                SharedFlowSupport.callUndispatched(
                    this.distinctRetry as CoroutineContext, value,
                    downstream3Emitter, pendingEmission as suspend (Any?) -> Any?)
            }
            1 -> {
                // Branch 1 tracks how far a lazy list is scrolled and logs each section once it is
                // at least a quarter visible.
                val favChunk = (value as Pair<*, *>).first as ListLayoutInfo
                val totalChunks = favChunk.totalItemsCount
                // An empty list logs nothing, which also keeps totalChunks from being zero in the
                // division below.
                if (totalChunks == 0) return
                val pageIndex = favChunk.visibleItems
                val startScrollCurrentScroll = favChunk.viewportStartOffset
                val endCurrentScroll = favChunk.viewportEndOffset
                val firstPagesItems = pageIndex.firstOrNull() as ListItemInfo?
                val scrolledChunk = if (firstPagesItems == null) {
                    0f
                } else {
                    val firstItem = firstPagesItems as MeasuredListItem
                    val maxScroll = firstItem.size
                    if (maxScroll <= 0) {
                        0f
                    } else {
                        // Pixels of the first visible item that sit above the viewport start,
                        // never negative.
                        val scrolledPixels = (startScrollCurrentScroll - firstItem.offset).coerceAtLeast(0)
                        // Gives a fractional item position: viewport start 150, item index 2 at
                        // offset 100 with size 200 gives 50 / 200 + 2 = 2.25.
                        scrolledPixels.toFloat() / maxScroll.toFloat() + firstItem.index
                    }
                }
                val milestone = if (totalChunks > 0) {
                    // With 2.25 items scrolled out of 10 this is 22.5 percent, truncated to 22 and
                    // kept within 0 to 100.
                    Ranges.clamp(((scrolledChunk / totalChunks.toFloat()) * 100).toInt(), 0, 100)
                } else 0
                val viewedSections = distinctRetry as MutableSet<String>
                val analytics = downstream3Emitter as LanvomexAnalytics
                val currentState = pendingEmission as MutableState2<LanvomexUiState>
                for (entry in pageIndex) {
                    val item = entry as MeasuredListItem
                    var slotKey: Any? = item.key
                    // String keys that pass the v_2.u check with "event_" are folded into
                    // "upcoming_event", so they share one viewed entry and one log call.
                    if (slotKey is String && kotlin.text.v_2.u(slotKey, "event_", false)) slotKey = "upcoming_event"
                    // The key carries the date key, so the same section is logged again after the
                    // state moves to another date.
                    val globalKey = "${currentState.value.dateKey}/$slotKey"
                    if (viewedSections.contains(globalKey)) continue
                    val slotInPx = item.size
                    val visibleTop = startScrollCurrentScroll
                    val visibleBottom = endCurrentScroll
                    val slotTop = item.offset
                    val slotBottom = item.offset + slotInPx
                    // Overlap of item and viewport: viewport 0 to 800 and an item at 700 with size
                    // 200 give min(900, 800) - max(700, 0) = 100 pixels, so 50 percent below.
                    val visibleHeight = (minOf(slotBottom, visibleBottom) - maxOf(slotTop, visibleTop)).coerceAtLeast(0)
                    // Integer percent; an item with no size counts as 0 and is never logged.
                    val visibilityPct = if (slotInPx > 0) (visibleHeight * 100) / slotInPx else 0
                    // Nothing is marked while lorsanix is empty, so sections seen before details
                    // arrive are still logged once they load.
                    if (visibilityPct >= 25 && currentState.value.details.lorsanix.isNotEmpty()) {
                        // Marked before logging, so keys that no branch below names are still
                        // recorded as viewed without any event.
                        viewedSections.add(globalKey)
                        when (slotKey) {
                            "lanvomex_card" -> {
                                LanvomexAnalytics.logLanvomexCard(analytics,
                                    "Daily",
                                    currentState.value.details.lorsanix,
                                    currentState.value.details.nakshatra,
                                    currentState.value.details.paksha,
                                    currentState.value.details.masa,
                                    currentState.value.defaultDate,
                                    currentState.value.samvat)
                            }
                            "special_for_today" -> {
                                analytics.logSectionView(2, "Todays_special", "Todays_special", "Daily",
                                    currentState.value.defaultDate, currentState.value.samvat,
                                    currentState.value.details.lorsanix, currentState.value.details.nakshatra, currentState.value.details.paksha, currentState.value.details.masa)
                            }
                            "auspicious_timings" -> {
                                analytics.logSectionView(3, "Auspicious_timings", "Auspicious_timings", "Daily",
                                    currentState.value.defaultDate, currentState.value.samvat,
                                    currentState.value.details.lorsanix, currentState.value.details.nakshatra, currentState.value.details.paksha, currentState.value.details.masa)
                            }
                            "special_events" -> {
                                // Unlike the other sections, this one is labelled with the
                                // upcoming puja name instead of a fixed string.
                                analytics.logSectionView(5, currentState.value.upcomingPujaName, "Upcoming_puja", "Daily",
                                    currentState.value.defaultDate, currentState.value.samvat,
                                    currentState.value.details.lorsanix, currentState.value.details.nakshatra, currentState.value.details.paksha, currentState.value.details.masa)
                            }
                            "upcoming_event" -> {
                                analytics.logSectionView(6, "Upcoming_Lorsanix", "Upcoming_Lorsanix", "Daily",
                                    currentState.value.defaultDate, currentState.value.samvat,
                                    currentState.value.details.lorsanix, currentState.value.details.nakshatra, currentState.value.details.paksha, currentState.value.details.masa)
                            }
                        }
                    }
                }
            }
            2 -> {
                // Branch 2 acts only on true, with both flags false, the view model neither
                // loading nor selecting, and a successful result whose data is not null.
                val isLaunched = value as Boolean
                if (isLaunched) {
                    val processedKeys = downstream3Emitter as MutableState2<Boolean>
                    val defaultList = DefaultLists.items
                    if (!processedKeys.value && !(pendingEmission as MutableState2<Boolean>).value) {
                        val storeViewModel = distinctRetry as StoreSelectViewModel
                        val isAddingNewStore = storeViewModel.isSelecting
                        if (!storeViewModel.isLoading.value && !isAddingNewStore.value) {
                            val cartState = storeViewModel.resultsState.value
                            (cartState as? ApiStateSuccess)?.let {
                                val item = it.data as HandleDeeplinkContinuation?
                                item?.let {
                                    // Calls updateState with true on the same isSelecting state
                                    // the check above reads, before the coroutine built by q_2
                                    // from the view model and the data is launched.
                                    isAddingNewStore.updateState(null, true)
                                    CoroutineLauncher.launch(androidx.lifecycle.z0_2.i(storeViewModel), null, null,
                                        io.ktor.client.engine.cio.q_2(4, storeViewModel, item, null), 3)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val event = value as ValueEvent
                // Branch 3: only when the list holds more than one entry does it set the flag to
                // true and pass the event amount to the number state.
                val prevStateList = (distinctRetry as MutableState2<List<Any?>>).value
                if (prevStateList.size > 1) {
                    (downstream3Emitter as MutableState2<Boolean>).value = true
                    (pendingEmission as NumberState).update(event.amount)
                }
            }
            4 -> {
                val loadToPaint = value as Boolean
                val item = downstream3Emitter as TransitionHandle
                val currentRotation = distinctRetry as MutableValue<Boolean>
                // Branch 4: false is stored as is; true is replaced by what the current lambda
                // returns for the host's current value and the state value.
                var shouldBePainted = loadToPaint
                if (loadToPaint) {
                    val startVisibleBounds = (pendingEmission as MutableState2<(Any?, Any?) -> Any?>).value
                        .invoke(item.host.currentValue(), item.state.value)
                    shouldBePainted = startVisibleBounds as Boolean
                }
                currentRotation.value = shouldBePainted
            }
            5 -> {
                // Branch 5: loading and backend errors change nothing; a success publishes the
                // summary, hands the shared list to the tracker, logs the results and may fetch
                // the next page.
                val event = value as DownloadState
                val list = downstream3Emitter as ArrayList<Any?>
                val homeViewModel = distinctRetry as StoreSelectViewModel
                when (event) {
                    is LoadingState -> {}
                    is ApiStateSuccess -> {
                        val featuredAnchors = homeViewModel.summaryState
                        val viewportManager = homeViewModel.tracker
                        val apiPayload = (event.data as ResultPage)
                        val categoryFeatured = apiPayload.summary
                        val metadata = apiPayload.summary
                        featuredAnchors.value = categoryFeatured
                        viewportManager.setResults(list)
                        // Keeps only the digits of the count label: "1,234 results" gives 1234; a
                        // missing label, no digits or a number too large for Int gives 0.
                        val totalPages = metadata?.countLabel?.filter { it.isDigit() }?.toIntOrNull() ?: 0
                        homeViewModel.tracker.logResults(
                            pendingEmission as String,
                            list.size,
                            totalPages,
                            metadata?.category ?: "",
                            metadata?.name ?: "",
                            metadata?.id,
                            homeViewModel.sourceScreen,
                            homeViewModel.sourceSection,
                        )
                        viewportManager.setSummary(metadata)
                        val isLoadMore = apiPayload.hasMore
                        if (isLoadMore) {
                            val pageIndex = pendingEmission as String
                            val currentPage = apiPayload.cursor
                            val searchJob = homeViewModel.searchJob
                            // Cancels the earlier fetch before storing the new job, which fetches
                            // from the payload's cursor and is given the same list.
                            searchJob?.cancel(null)
                            homeViewModel.searchJob = CoroutineLauncher.launch(
                                androidx.lifecycle.z0_2.i(homeViewModel), null, null,
                                FetchResultsCoroutine(homeViewModel, pageIndex, homeViewModel.pageSize, list, currentPage, null), 3)
                        }
                    }
                    is BackendError -> {}
                }
            }
            6 -> {
                val page = (value as Number).toInt()
                val pendingMarks = distinctRetry as Set<Int>
                val lastReported = downstream3Emitter as IntStateValue
                // Branch 6: marks above the last reported one, up to the current page, are new;
                // with last 20, page 60 and marks 25, 50 and 75, the new marks are 25 and 50.
                val newMarks = pendingMarks.filter { it in (lastReported.getIntValue() + 1)..page }
                val maxMark = newMarks.maxOrNull()
                if (maxMark != null) {
                    // Only the highest new mark is reported; here the callback gets "down", 50 /
                    // 25 = 2 and "50", and lower marks are never reported later.
                    lastReported.setIntValue(maxMark)
                    val onScroll = pendingEmission as ActionCallback
                    onScroll.invoke("down", maxMark / 25, maxMark.toString())
                }
            }
            7 -> {
                val shouldPrefetch = value as Boolean
                val hasTriggeredLoad = distinctRetry as MutableState2<Boolean>
                // Branch 7 fires once: the flag is set before the callback, so later true values
                // and all false values do nothing.
                if (shouldPrefetch && !hasTriggeredLoad.value) {
                    hasTriggeredLoad.value = true
                    (downstream3Emitter as (Any?, Any?) -> Any?).invoke((pendingEmission as CardItem).key, pendingEmission)
                }
            }
            8 -> {
                val tab = value as String
                val pageIndex = pendingEmission as IntStateValue
                val titleCount = downstream3Emitter as MutableState2<String>
                val fallbackTitle = distinctRetry as String
                // Branch 8: an empty or whitespace-only tab falls back to the given title, and the
                // counter grows by one on every emission, even when the title does not change.
                titleCount.value = tab.ifBlank { fallbackTitle }
                IntStateOps.increment(pageIndex, 1)
            }
            9 -> {
                val request = value as RefreshMode
                val controller = distinctRetry as InAppUpdateController
                val flexibleLauncher = downstream3Emitter as ActivityLauncher<*>
                val immediateLauncher = pendingEmission as ActivityLauncher<*>
                // Branch 9 logs the requested update type, then asks the update manager for update
                // info; the success listener gets the controller, the request and the flexible
                // launcher.
                LogUtils.log("Server-requested update type=", request.name, "InAppUpdate", "tag", "message")
                val listener = controller.updateManager.requestUpdateInfo()
                val lambda = ActionLambda(controller, request, flexibleLauncher, 21)
                listener.addOnSuccessListener(SwitchingListener(lambda, 24))
            }
            10 -> {
                // Branch 10 tracks the cancellation result and passes the text to show, if any, to
                // the callback.
                val event = value as CancellationResult
                val membership = distinctRetry as Membership
                val text = when (event) {
                    is CancellationSuccess -> {
                        val updatedCancellation = event
                        val update = updatedCancellation.before
                        val cancellation = updatedCancellation.after
                        val status = updatedCancellation.status
                        val remark = updatedCancellation.effectiveAt
                        val payuId = updatedCancellation.source
                        // Date shown as valid until: the effective time if set, else the new
                        // expiry time, else the previous one.
                        val validTill = Membership.formatDate(remark ?: cancellation?.expiryTime ?: update?.expiryTime)
                        val tracker = membership.tracker
                        val properties = buildMap<EventProperty, Any?> {
                            membership.putCommonProperties(this, update, payuId)
                            put(EventProperty.MEMBERSHIP_ID, update?.membershipId ?: "NA")
                            put(EventProperty.MEMBERSHIP_DETAILS, Membership.detailsOf(update))
                            put(EventProperty.MEMBERSHIP_RANK, update?.rank ?: "NA")
                            put(EventProperty.MEMBERSHIP_STATUS_BEFORE, StatusFormatter.statusOf(update))
                            put(EventProperty.MEMBERSHIP_STATUS_AFTER,
                                if (cancellation != null) StatusFormatter.statusOf(cancellation) else status ?: "NA")
                            Membership.putPlanProperties(this, update)
                            put(EventProperty.CANCELLATION_EFFECTIVE_DATE, validTill)
                            put(EventProperty.PLAN_VALID_TILL, validTill)
                            put(EventProperty.SUBSCRIPTION_AMOUNT, update?.price?.amount ?: "NA")
                        }
                        (tracker as CamAnalyticsTracker).track(ScreenName.MEMBERSHIP, Widget.CANCEL, Action.SUCCESS, properties)
                        // Records when this success happened on the monotonic clock.
                        membership.lastCancelMark = MonotonicClock.markNow()
                        updatedCancellation.message
                    }
                    is CancellationFailure -> {
                        val failedMembership = event.membership
                        val failureReason = event.failureReason
                        val source = event.source
                        val tracker = membership.tracker
                        val properties = buildMap<EventProperty, Any?> {
                            membership.putCommonProperties(this, failedMembership, source)
                            Membership.putMembershipProperties(this, failedMembership)
                            Membership.putPlanProperties(this, failedMembership)
                            put(EventProperty.FAILURE_REASON, failureReason)
                        }
                        (tracker as CamAnalyticsTracker).track(ScreenName.MEMBERSHIP, Widget.CANCEL, Action.FAILED, properties)
                        // A failure shows the text passed in at construction; when that is null
                        // nothing is shown.
                        downstream3Emitter as String?
                    }
                }
                text?.let {
                    (pendingEmission as (String) -> Any?).invoke(it)
                }
            }
            else -> {
                // Any other stateMachine value runs FlowUtils.runQuery on the n0_2 object with the
                // lambda and emits its result to the collector in distinctRetry.
                val productItem = distinctRetry as FlowCollector<Any?>
                val apiState = value as Set<*>
                val analyticsContext = downstream3Emitter as n0_2
                val isInitialLoad = pendingEmission as (Any?) -> Any?
                val listAfterInitialCriteria = FlowUtils.runQuery(analyticsContext, isInitialLoad, true, false)
                productItem.emit(listAfterInitialCriteria)
            }
        }
    }
}
