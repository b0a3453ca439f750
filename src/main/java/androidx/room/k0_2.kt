/*
 * Bundles many zero-argument callbacks into one Kotlin function-reference class. Each instance
 * carries a receiver object and an integer selector, and invoke() switches on the selector to run
 * the matching action against that receiver. The constructors fill in FunctionReferenceImpl's
 * reflective metadata (owner class, method name, JVM signature) along with the selector, but
 * invoke() reads only the selector and the receiver, casting the receiver to the type each branch
 * expects. Actions range from single method calls and state writes to longer routines: form
 * validation with member collection, search pagination with an analytics event, next-page loading,
 * and focus-state propagation up layout ancestors. Most branches return Unit, while selectors 3, 9
 * and 24 return a value.
 */
package androidx.room

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui6.ApiStateSuccess
import app.core.thunks.CoreStaticCall
import teltaza.data.TeltazaMembersData
import teltaza.data.TeltazaPitruFormResponse
import teltaza.data.TeltazaRitualMember
import app.checkout.ProductOptionsViewModel
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.bumptech.glide.d_2
import com.google.firebase.messaging.r_2
import contentcapture.ContentCaptureSessionWrapper
import app.compose2.DataSource
import errors.Errors
import events.EventBuilder
import app.audio.HomeViewModel
import app.audio.PagedLoader
import app.audio.ProgramViewModel
import kotlinx.coroutines.flow.MutableStateFlow as MutableStateFlow2
import flow.StoreMembersTask
import app.focus.FocusHandler
import app.focus.FocusState
import app.focus.FocusTarget
import app.focus.InvalidationObserver
import form.FieldFilters
import io.ktor.client.engine.cio.q_2
import jobs.CoroutineLauncher
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.ui.layout.LayoutElement
import layout.LayoutNodeAccess
import app.coroutine.state.GlideLoader
import nodes.FocusNodeBase
import pause.PauseController
import payload.TransactionBodyFragment
import app.paywall.PaywallAnalytics
import app.paywall.PaywallTrackerConfig
import alarm.ui.SongPlaybackViewModel
import ex.ProfileViewModel
import androidx.compose.material.pullrefresh.PullRefreshState
import app.search2.SearchViewModel
import searchtasks.SearchPageTask
import stories.StoryViewState
import tasks.ViewModelTask
import analytics4.CamAnalyticsTracker
import viewcompat.ContentCaptureHelper

/**
 * The selector is kept as a public field and alone decides which branch of invoke() runs. Every
 * secondary constructor passes arity 0, matching Function0. The receiver must be of the type the
 * chosen branch casts to, or invoke() throws a ClassCastException.
 */
public class k0_2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    public val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The metadata names onCheckoutStarted on PaywallAnalytics, and the fixed selector 6 makes
     * invoke() set the receiver's exitType to bottomsheet_complete.
     */
    public constructor(receiver: PaywallAnalytics) : this(
        0,
        receiver,
        PaywallAnalytics::class.java,
        "onCheckoutStarted",
        "onCheckoutStarted()V",
        0,
        6
    ) {
    }

    /**
     * Owner class, name and signature are picked by selector, so the reference's metadata follows
     * the chosen selector. Any selector not listed, for example 3, gets the DataSource data()
     * metadata. The receiver is typed Any? here and is only checked when invoke() casts it.
     */
    public constructor(receiver: Any?, selector: Int) : this(
        0,
        receiver,
        when (selector) {
            7    -> PaywallAnalytics::class.java
            8    -> ProductOptionsViewModel::class.java
            17   -> ProgramViewModel::class.java
            25   -> PullRefreshState::class.java
            28   -> PaywallTrackerConfig::class.java
            else -> DataSource::class.java
        },
        when (selector) {
            7    -> "onCheckoutStarted"
            8    -> "onProceedClick"
            17   -> "retry"
            25   -> "refresh"
            28   -> "onEntry"
            else -> "data"
        },
        when (selector) {
            7    -> "onCheckoutStarted()V"
            8    -> "onProceedClick()V"
            17   -> "retry()V"
            25   -> "refresh()V"
            28   -> "onEntry()V"
            else -> "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;"
        },
        0,
        selector
    ) {
    }

    /**
     * Selector 5 is labelled loadAndPlay and any other value onPlayPause; invoke() runs
     * loadAndPlay for 5 and onPlayPause for 4.
     */
    public constructor(receiver: SongPlaybackViewModel, selector: Int) : this(
        0,
        receiver,
        SongPlaybackViewModel::class.java,
        if (selector == 5) "loadAndPlay" else "onPlayPause",
        if (selector == 5) "loadAndPlay()V" else "onPlayPause()V",
        0,
        selector
    ) {
    }

    /**
     * Fixes the selector at 20, whose branch calls retry() on the HomeViewModel.
     */
    public constructor(receiver: HomeViewModel) : this(
        0,
        receiver,
        HomeViewModel::class.java,
        "retry",
        "retry()V",
        0,
        20
    ) {
    }

    /**
     * Fixes the selector at 19, whose branch requests the next page only when one is due and no
     * load is running.
     */
    public constructor(receiver: PagedLoader) : this(
        0,
        receiver,
        PagedLoader::class.java,
        "loadMore",
        "loadMore()V",
        0,
        19
    ) {
    }

    /**
     * Each branch casts receiver before use. Branch 9 returns early so that its wrapper leaves
     * invoke() directly, and selectors outside 0 to 28 fall to the else branch.
     */
    public override fun invoke(): Any? {
        return when (this.selector) {
            0 -> {
                (this.receiver as n0_2).onClosed()
                Unit
            }

            // Hands a ViewModelTask to CoroutineLauncher with the view model's viewModelScope;
            // invoke() returns without waiting for that task.
            1 -> {
                val receiver = this.receiver as ProfileViewModel
                CoroutineLauncher.launch(receiver.viewModelScope, null, null, ViewModelTask(receiver, null, 9), 3)
                Unit
            }

            // Copies the current transaction's request or response body to the clipboard, chosen
            // by the payload type's name. Nothing is copied when the transaction or the chosen
            // body is null, or when the name is neither REQUEST nor RESPONSE.
            2 -> {
                val receiver = this.receiver as TransactionBodyFragment
                val transaction = receiver.viewModel().transaction.value
                val typeName = receiver.payloadType().name
                if (typeName == "REQUEST") {
                    if (transaction != null) {
                        val requestBody = transaction.requestBody
                        if (requestBody != null) {
                            val title = receiver.getString(com.fennevia.R.string.chucker_request)
                            val message = receiver.getString(com.fennevia.R.string.chucker_request_copied)
                            receiver.copyToClipboard(requestBody, title, message)
                        }
                    }
                } else if (typeName == "RESPONSE" && transaction != null) {
                    val responseBody = transaction.responseBody
                    if (responseBody != null) {
                        val title = receiver.getString(com.fennevia.R.string.chucker_response)
                        val message = receiver.getString(com.fennevia.R.string.chucker_response_copied)
                        receiver.copyToClipboard(responseBody, title, message)
                    }
                }
                Unit
            }

            // Returns whatever data() yields instead of Unit.
            3 -> (this.receiver as DataSource).data()

            4 -> {
                (this.receiver as SongPlaybackViewModel).onPlayPause()
                Unit
            }

            5 -> {
                (this.receiver as SongPlaybackViewModel).loadAndPlay()
                Unit
            }

            // Only records bottomsheet_complete as the exit type on the analytics receiver;
            // selector 7 does the same.
            6 -> {
                (this.receiver as PaywallAnalytics).exitType = "bottomsheet_complete"
                Unit
            }

            7 -> {
                (this.receiver as PaywallAnalytics).exitType = "bottomsheet_complete"
                Unit
            }

            // First validates the form. Only if validation leaves no section in the expanded set
            // does it gather entered names and hand them to the cart store. Nothing happens unless
            // sectionsMutable holds an ApiStateSuccess whose data is non-null.
            8 -> {
                val receiver = this.receiver as ProductOptionsViewModel
                val fieldValuesFlow = receiver.fieldValuesMutable
                val success = receiver.sectionsMutable.value as? ApiStateSuccess<*>
                if (success != null) {
                    // Unchecked cast: data must be a TeltazaPitruFormResponse or null.
                    val response = success.data as TeltazaPitruFormResponse?
                    if (response != null) {
                        val sections = response.sections
                        val fieldValues = fieldValuesFlow.value
                        // Both collections are passed to applyFieldRule for every field visited.
                        // After the loop they are published as the new expanded-section and error
                        // state, and the LinkedHash types keep insertion order.
                        val expandedSections = LinkedHashSet<String>()
                        val fieldErrors = LinkedHashMap<String, String>()
                        for (section in sections) {
                            val type = section.type
                            val sectionId = section.id
                            val fields = section.fields
                            // List sections (dynamic_list, fixed_list) visit each field once per
                            // entry, 0 until count, keyed by d_2.M. Single sections visit each
                            // field once, keyed by d_2.Y, and other types are skipped. Example: a
                            // fixed_list with count 2 and three fields gives six applyFieldRule
                            // calls.
                            when (type) {
                                "dynamic_list", "fixed_list" -> for (index in 0 until section.count) fields.forEach { field ->
                                    ProductOptionsViewModel.applyFieldRule(
                                        receiver,
                                        fieldValues,
                                        expandedSections,
                                        fieldErrors,
                                        field,
                                        d_2.M(index, sectionId, field.id)
                                    )
                                }

                                "single" -> for (field in fields) {
                                    ProductOptionsViewModel.applyFieldRule(
                                        receiver,
                                        fieldValues,
                                        expandedSections,
                                        fieldErrors,
                                        field,
                                        d_2.Y(sectionId, field.id)
                                    )
                                }
                            }
                        }

                        // Both flows are written even when empty, so this pass's results replace
                        // any earlier expansions and errors.
                        receiver.expandedSectionsMutable.value = expandedSections
                        receiver.fieldErrorsMutable.value = fieldErrors
                        // An empty expanded set is the only case that proceeds to collect members;
                        // otherwise the branch ends after publishing.
                        if (expandedSections.isEmpty()) {
                            val values = fieldValuesFlow.value
                            val members = ArrayList<TeltazaRitualMember>()
                            val ancestors = ArrayList<TeltazaRitualMember>()
                            for (section in sections) {
                                // A section counts as ancestors when its id contains ancestor in
                                // any letter case.
                                val isAncestorSection = section.id.contains("ancestor", true)
                                val sectionId = section.id
                                val fields = section.fields
                                if (isAncestorSection) {
                                    // Ancestor sections collect every field, not just name fields.
                                    // A single section makes one pass with the d_2.Y key, and a
                                    // list section makes count passes with d_2.M keys. Values are
                                    // trimmed and blank ones dropped, so "  A " adds A and "   "
                                    // adds nothing.
                                    for (index in 0 until if (section.type == "single") 1 else section.count) fields.forEach { field ->
                                        values[if (section.type == "single") d_2.Y(sectionId, field.id) else d_2.M(index, sectionId, field.id)]
                                            ?.trim()
                                            ?.takeIf { it.isNotEmpty() }
                                            ?.let { ancestors.add(TeltazaRitualMember(it)) }
                                    }
                                    // continue keeps an ancestor section out of the member
                                    // branches below.
                                    continue
                                }

                                if (section.type == "single") {
                                    // Only fields accepted by FieldFilters.isNameField become
                                    // members.
                                    for (field in fields.filter { FieldFilters.isNameField(it) }) {
                                        values[d_2.Y(sectionId, field.id)]
                                            ?.trim()
                                            ?.takeIf { it.isNotEmpty() }
                                            ?.let { members.add(TeltazaRitualMember(it)) }
                                    }
                                    continue
                                }

                                // List sections add at most one member per entry and name field; a
                                // count of 0 adds none.
                                for (index in 0 until section.count) fields.forEach { field ->
                                    if (FieldFilters.isNameField(field)) {
                                        values[d_2.M(index, sectionId, field.id)]
                                            ?.trim()
                                            ?.takeIf { it.isNotEmpty() }
                                            ?.let { members.add(TeltazaRitualMember(it)) }
                                    }
                                }
                            }

                            // Members and ancestors keep section order, then entry order, then
                            // field order.
                            val membersData = TeltazaMembersData(members, ancestors)
                            val store = receiver.cartStore
                            val storeId = receiver.storeId
                            // The store's flows and storeId are written before its task is
                            // launched.
                            store.orderResult.value = membersData
                            store.placeOrderError.value = membersData
                            store.orderStoreId.value = storeId
                            // StoreMembersTask is launched in the store's scope, not the view
                            // model's.
                            CoroutineLauncher.launch(
                                store.scope,
                                null,
                                null,
                                StoreMembersTask(membersData, store, storeId, null, 10),
                                3
                            )
                            // The first collected member name, or an empty string when none were
                            // found, is passed to the q_2 block launched in the view model's
                            // scope.
                            val firstName = members.firstOrNull()?.name
                            val name = firstName ?: ""
                            CoroutineLauncher.launch(
                                receiver.viewModelScope,
                                null,
                                null,
                                q_2(5, receiver, name, null),
                                3
                            )
                        }
                    }
                }
                Unit
            }

            // Returns a ContentCaptureSessionWrapper when r_2.h yields a session for the view,
            // otherwise null. ContentCaptureHelper.configure runs only on API 30 and above, and
            // the session lookup only on API 29 and above. Example: on API 29, configure is
            // skipped but the lookup still runs, and below 29 the result is always null.
            9 -> {
                val receiver = this.receiver as View
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 30) {
                    ContentCaptureHelper.configure(receiver)
                }
                if (sdkInt >= 29) {
                    val session = r_2.h(receiver)
                    if (session != null) {
                        return ContentCaptureSessionWrapper(session, receiver)
                    }
                }
                null
            }

            // Sets paused and calls refresh() while holding the receiver's monitor. The two steps
            // therefore do not interleave with other code synchronized on the same controller.
            10 -> {
                val receiver = this.receiver as PauseController
                synchronized(receiver) {
                    receiver.paused = true
                    receiver.refresh()
                }
                Unit
            }

            // Same locked sequence as selector 10, but clearing paused.
            11 -> {
                val receiver = this.receiver as PauseController
                synchronized(receiver) {
                    receiver.paused = false
                    receiver.refresh()
                }
                Unit
            }

            // Loads the next search page only when the state is not on its last page and neither
            // pagination nor results are loading, so repeated calls during a load do nothing.
            12 -> {
                val receiver = this.receiver as SearchViewModel
                val state = receiver.state.value
                val isLastPage = state.isLastPage
                val results = state.results
                if (!isLastPage && !state.isPaginationLoading && !state.isResultsLoading) {
                    val analyticsHelper = receiver.analyticsHelper
                    // The swipe event describes the results already shown: their count and
                    // details, the current page as swipe count, and the submitted query as
                    // keyword.
                    val elementDetails = SearchViewModel.elementDetails(results)
                    val resultsShown = results.size
                    val resultDetails = SearchViewModel.searchResultDetails(receiver, results)
                    val swipeCount = state.currentPage
                    val keyword = state.submittedQuery
                    val tracker = analyticsHelper.tracker
                    val screenName = ScreenName.SEARCH
                    val widget = Widget.RESULT
                    val action = Action.SWIPE
                    val builder = EventBuilder()
                    builder.put(EventProperty.ELEMENT_DETAILS, elementDetails)
                    builder.put(EventProperty.SECTION_NAME, "Results")
                    builder.put(EventProperty.CURRENT_SCREEN, "Search_result")
                    builder.put(ScreenProperty.PREVIOUS_SCREEN, "Search")
                    builder.put(EventProperty.RESULTS_SHOWN, resultsShown.toString())
                    builder.put(EventProperty.SEARCH_RESULT_DETAILS, resultDetails)
                    builder.put(EventProperty.SWIPE_DIRECTION, "down")
                    builder.put(EventProperty.SWIPE_COUNT, swipeCount.toString())
                    builder.put(EventProperty.SWIPE_PERCENTAGE, "")
                    builder.put(EventProperty.KEYWORD, keyword)
                    (tracker as CamAnalyticsTracker).trackWidget(screenName, widget, action, builder.buildNonNull())
                    // Any previous search job is cancelled before the new one replaces it in
                    // searchJob.
                    receiver.searchJob?.cancel(null)
                    receiver.searchJob = CoroutineLauncher.launch(
                        receiver.viewModelScope,
                        null,
                        null,
                        SearchPageTask(6, state, receiver, null),
                        3
                    )
                }
                Unit
            }

            13 -> {
                (this.receiver as SearchViewModel).clearSearch()
                Unit
            }

            // Searches with the current typed query after trimming; a blank query skips the
            // search. Example: "  abc " searches "abc".
            14 -> {
                val receiver = this.receiver as SearchViewModel
                val stateFlow = receiver.state
                val query = stateFlow.value.query.trim()
                if (!query.isBlank()) {
                    receiver.runSearch(query, stateFlow.value.selectedTab, stateFlow.value.source)
                }
                Unit
            }

            15 -> {
                (this.receiver as SearchViewModel).loadInitial()
                Unit
            }

            // Re-runs the last submitted query with the current tab and source. Unlike selector
            // 14, the query is not trimmed, and a blank one skips the search.
            16 -> {
                val receiver = this.receiver as SearchViewModel
                val state = receiver.state.value
                if (!state.submittedQuery.isBlank()) {
                    receiver.runSearch(state.submittedQuery, state.selectedTab, state.source)
                }
                Unit
            }

            17 -> {
                val receiver = this.receiver as ProgramViewModel
                ProgramViewModel.load(receiver, null, 3)
                Unit
            }

            // Clears the current preferences value by writing null through a MutableStateFlow
            // cast.
            18 -> {
                ((this.receiver as HomeViewModel).preferencesState.current as MutableStateFlow2<Any?>).value = null
                Unit
            }

            // The page counters come from errorState when it is set, otherwise from loadJob. A
            // load starts only when there is no job or the job is inactive, and pageNo is below
            // totalPages. Example: pageNo 2 of 3 loads page 3, while pageNo 3 of 3 loads nothing.
            19 -> {
                val receiver = this.receiver as PagedLoader
                val payload = receiver.errorState.value ?: receiver.loadJob
                if (payload != null) {
                    val job = receiver.currentJob
                    if (job == null || !job.isActive) {
                        val pageNo = payload.pageNo
                        if (pageNo < payload.totalPages) {
                            receiver.load(receiver.pageSet, pageNo + 1, CoreStaticCall(14))
                        }
                    }
                }
                Unit
            }

            20 -> {
                (this.receiver as HomeViewModel).retry()
                Unit
            }

            // Pushes new focus states to observed focus handlers after an invalidation, then
            // clears both node sets and the scheduled flag.
            21 -> {
                val receiver = this.receiver as InvalidationObserver
                val invalidatedNodes = receiver.invalidatedNodes
                val observedNodes = receiver.observedNodes
                val owner = receiver.owner
                val activeTarget = owner.activeFocusTarget()
                // With no active focus target, every observed handler is told it is Inactive.
                if (activeTarget == null) {
                    // Every observed node is marked inactive.
                    val elements = observedNodes.elements
                    val metadata = observedNodes.metadata
                    // Metadata is read one 64-bit word at a time, each word covering 8 slots with
                    // one byte per slot. A byte below 128 marks a slot read as a FocusHandler.
                    // Word i holds slots i*8 to i*8+7, hence the index (i shl 3) + j.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // When this test against the constant matches, the whole word is
                            // skipped without reading its bytes.
                            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 while i is below lastIndex and 7 once i equals
                                // lastIndex. Example: with lastIndex 1, word 0 checks 8 slots and
                                // word 1 checks 7, then the loop breaks.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusHandler).onFocusStateChanged(FocusState.Inactive)
                                    }
                                    // Shifting right brings the next slot's byte into the low 8
                                    // bits.
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // A target found in the invalidated set refreshes its focus before its state
                    // is read.
                    if (invalidatedNodes.contains(activeTarget)) {
                        activeTarget.invalidateFocus()
                    }
                    val focusState = activeTarget.focusState()
                    // The ancestor walk requires the target's own node to be attached; otherwise
                    // Errors.fail is called.
                    if (!activeTarget.node.isAttached) {
                        Errors.fail("visitAncestors called on an unattached node")
                    }
                    var node: FocusNodeBase? = activeTarget.node
                    var layoutNode: LayoutElement? = LayoutNodeAccess.requireLayoutNode(activeTarget)
                    var focusEventCount = 0
                    // Climbs from the target's node through parents in the same layout node, then
                    // continues from the tail of each parent layout node. A layout node whose
                    // aggregateKindSet shares no bit with 0x1400 is skipped whole.
                    while (layoutNode != null) {
                        if ((layoutNode.nodes.head.aggregateKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    // focusEventCount counts the nodes with bit 0x400 seen so far,
                                    // the target's own node included. An observed handler reached
                                    // while the count is 0 or 1 gets the target's state, and later
                                    // ones get ActiveParent. Example: a handler on the target with
                                    // that bit sees count 1, while one above a second such node
                                    // sees count 2 and gets ActiveParent.
                                    if ((kindSet and 0x400) != 0) {
                                        focusEventCount++
                                    }
                                    if (node is FocusHandler && observedNodes.contains(node)) {
                                        if (focusEventCount <= 1) {
                                            node.onFocusStateChanged(focusState)
                                        } else {
                                            node.onFocusStateChanged(FocusState.ActiveParent)
                                        }
                                        // Removing the handler keeps it out of the Inactive pass
                                        // that follows.
                                        observedNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parent()
                        node = layoutNode?.nodes?.tail
                    }

                    // Observed nodes left over are no longer ancestors of the focused target.
                    val elements = observedNodes.elements
                    val metadata = observedNodes.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusHandler).onFocusStateChanged(FocusState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }

                // Focus is reset when there is still no active target after the update, or when
                // the root reports Inactive.
                if (owner.activeFocusTarget() == null || owner.rootNode.focusState() == FocusState.Inactive) {
                    owner.resetFocus()
                }
                // Both sets are cleared and the flag reset on every path, so the next run starts
                // with empty sets and invalidationScheduled false.
                invalidatedNodes.clear()
                observedNodes.clear()
                receiver.invalidationScheduled = false
                Unit
            }

            // Removes the overlay with a compare-and-set loop. If another writer changes the state
            // between the read and compareAndSet, the loop reads again and retries, so that change
            // is kept.
            22 -> {
                val stateFlow = (this.receiver as StoryViewState).state
                while (true) {
                    val value = stateFlow.value
                    if (stateFlow.compareAndSet(value, value.copy(overlay = null))) {
                        break
                    }
                }
                Unit
            }

            // Stops progress first, then steps back one story index, never below 0. Example: index
            // 3 becomes 2, while at 0 the unchanged value is written back and the loop ends.
            23 -> {
                val receiver = this.receiver as StoryViewState
                receiver.stopProgress()
                val stateFlow = receiver.state
                while (true) {
                    val value = stateFlow.value
                    var updated = value
                    val currentIndex = updated.currentIndex
                    if (currentIndex > 0) {
                        updated = updated.copy(currentIndex = currentIndex - 1)
                    }
                    if (stateFlow.compareAndSet(value, updated)) {
                        break
                    }
                }
                Unit
            }

            // Returns FocusTarget.canFocus for the receiver's focusNode rather than Unit.
            24 -> FocusTarget.canFocus((this.receiver as GlideLoader).focusNode)

            // Sets refreshing to true; selectors 26 and 27 set it to false.
            25 -> {
                (this.receiver as PullRefreshState).refreshing.update(true)
                Unit
            }

            26 -> {
                (this.receiver as PullRefreshState).refreshing.update(false)
                Unit
            }

            27 -> {
                (this.receiver as PullRefreshState).refreshing.update(false)
                Unit
            }

            // Sends a paywall bottom-sheet entry event. Payment type and variant name are added
            // only when non-null, so absent values leave their keys out of the event.
            28 -> {
                val receiver = this.receiver as PaywallTrackerConfig
                val analytics = receiver.analytics
                val paymentType = receiver.paymentType
                val variantName = receiver.variantName
                val tracker = analytics.tracker
                val screenName = ScreenName.PAYWALL
                val widget = Widget.BOTTOMSHEET
                val action = Action.ENTRY
                val builder = EventBuilder()
                builder.put(EventProperty.ELEMENT_TYPE, "Page_load")
                builder.put(EventProperty.ELEMENT_NAME, "Page")
                builder.put(EventProperty.SECTION_NAME, "Guilt_popup")
                builder.put(EventProperty.CURRENT_SCREEN, "Paywall")
                if (paymentType != null) {
                    builder.put(EventProperty.PAYMENT_TYPE, paymentType)
                }
                if (variantName != null) {
                    builder.put(EventProperty.VARIANT_NAME, variantName)
                }
                (tracker as CamAnalyticsTracker).trackWidget(screenName, widget, action, builder.buildNonNull())
                Unit
            }

            else -> {
                (this.receiver as PaywallAnalytics).exitType = "bottomsheet_complete"
                // Any selector outside 0 to 28 lands here and records bottomsheet_complete, like
                // selectors 6 and 7.
                Unit
            }
        }
    }
}
