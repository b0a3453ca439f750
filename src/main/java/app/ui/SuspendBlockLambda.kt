/*
 * Runs one of several coroutine bodies, picked by an integer index, after casting the captured
 * receiver to the type that body needs. Each branch stands alone: some collect a flow until it
 * ends or is cancelled, some do one-shot repository, preference or resource work, and a few wait a
 * fixed delay before acting. Most branches return Unit, while a few return a preferences map, a
 * decoded resource or null, a stored string, or whatever the receiver call returns. The
 * transaction repository holder and the NotificationCache buffers are shared state, and the
 * buffers are cleared under a lock on the buffer. If the receiver's type doesn't match the index,
 * the cast throws ClassCastException.
 */
package app.ui

import app.profile.ReferralViewModel
import app.profile.SettingsViewModel
import app.profile.StateFlowCollector
import app.addons.AddonsViewModel
import analytics4.AnalyticsTracker
import androidx.lifecycle.withResumed
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import api.ReelTextTheme
import assets.ResourceStreams
import app.webbridge.AppJsBridge
import teltaza.data.TeltazaCartStore
import teltaza.data.TeltazaCtaBar
import teltaza.data.TeltazaPitruFormRequest
import app.ordertracker.ChatMessage
import app.checkout.AddressFormViewModel
import app.checkout.ProductOptionsViewModel
import app.checkout.ProductViewModel
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import com.chuckerteam.chucker.internal.support.ClearDatabaseService
import com.fennevia.common.navigation.CtaMetaDataCodec
import dao.TransactionDeleteBlock
import database.DatabaseHelpers
import status.network.StatusFetchAction
import status.network.StatusFiltersResponse
import flows.FirstResultPredicate
import app.dispatch2.FlowSource
import app.dispatch2.SwitchingCollector
import app.mandir.experiment.LifecycleObserverHost
import app.pointer.ComposeHost
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.json.LiveStreamViewModel
import maps.MapUtils
import node.ContentNode
import notification.NotificationCache
import observer.GlobalObserverRegistry
import org.jetbrains.compose.resources.getString
import app.flow2.PackageSelectionViewModel
import prefs.PreferenceEditBlock
import profile.ProfileSource
import app.mqtt.MqttSyncUseCase
import app.dispatch4.SuspendTaskContinuation
import app.engine.suspend.ReminderSyncer
import repository.TransactionRepositoryHolder
import requests.RequestFlowBlock
import resources.StringResourceAccessors
import app.gesture.RiveAnimationSource
import screen.ScreenViewModel
import app.mqtt2.MqttSessionManager
import sheets.RepositoryFlowBlock
import ex.ProfileViewModel
import ex.StatusViewModel
import live.model.LiveResponse
import sync.FlowPredicate
import app.status.ProfileSyncManager
import text.TextReceiver
import transactions.ListViewModel
import app.navigation2.BaseWidget

/**
 * Runs one of several suspend blocks, chosen by [blockIndex], against the captured [receiver].
 */
class SuspendBlockLambda(
    val receiver: Any?,
    val blockIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope parameter is never read; branch 0 opens its own child scope through coroutineScope
     * instead.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any index outside 0 to 28, negatives included, falls to the else branch, which treats
        // the receiver as a ContentNode.
        return when (blockIndex) {
            0 -> {
                // coroutineScope suspends until its block and every child launched inside it
                // finish, so branch 0 returns only after that work completes.
                coroutineScope(androidx.lifecycle.s_2(receiver as ScreenViewModel, null, 27))
                Unit
            }
            1 -> {
                val task = receiver as CoroutineTask
                // A new registry instance is made on every run and handed only to this collector,
                // so no collection pass reuses another's registry.
                val registry = GlobalObserverRegistry()
                val events = task.source.events
                // collect suspends until the events flow completes or this coroutine is cancelled,
                // so with an endless flow the branch lives as long as the caller's scope.
                events.collect(SuspendLambda2(registry, task))
                Unit
            }
            2 -> {
                val host = receiver as ComposeHost
                // The handler gets the host itself as its argument.
                host.pointerInputEventHandler.invoke(host)
                Unit
            }
            3 -> {
                (receiver as FlowSource).collect()
                Unit
            }
            4 -> {
                (receiver as androidx.room.r1_2).f()
                Unit
            }
            5 -> {
                (receiver as ProfileSyncManager).sync()
                Unit
            }
            6 -> {
                // The delay comes before the cancel, so cancelling this coroutine during the 500
                // ms wait leaves the existing refresh job running.
                delay(500L)
                val vm = receiver as AddonsViewModel
                // The old job is cancelled before its reference is overwritten, so the job being
                // replaced doesn't keep running with nothing pointing to it.
                vm.refreshJob?.cancel(null)
                vm.refreshJob = androidx.lifecycle.z0_2.i(vm).launch(block = SuspendBlockLambda2(13, vm, null, null))
                Unit
            }
            7 -> {
                val vm = receiver as PackageSelectionViewModel
                val repository = vm.repository
                val sheetName = vm.sheetName
                // The arguments become query parameters once, before collection, so later changes
                // to arguments aren't seen by this pass.
                val queryParams = CtaMetaDataCodec.toQueryParams(vm.arguments)
                // The flow builder is cold: the repository block runs only when collect starts,
                // and each emission goes to a SwitchingCollector built with the view model and 1.
                flow(RepositoryFlowBlock(repository, sheetName, queryParams, null, 10)).collect(SwitchingCollector(vm, 1))
                Unit
            }
            8 -> {
                // The holder must be initialized before this branch runs; otherwise the elvis
                // throws before anything is deleted.
                val repo = TransactionRepositoryHolder.transactionRepository
                    ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")
                repo.deleteAllTransactions()
                // The buffer and the id set are cleared together under the buffer's lock, so code
                // locking the same buffer never sees one cleared and the other not.
                synchronized(NotificationCache.transactionBuffer) {
                    NotificationCache.transactionBuffer.clear()
                    NotificationCache.transactionIdsSet.clear()
                }
                // A NotificationCache is built from the service's application context only to
                // reach its notification manager and cancel a notification by id.
                NotificationCache((receiver as ClearDatabaseService).applicationContext).notificationManager.cancel(1138)
                Unit
            }
            9 -> {
                // getString suspends while it loads the resource, so the text is applied only
                // after loading finishes.
                val text = getString(StringResourceAccessors.stringResource.value)
                TextReceiver.applyText(receiver as TextReceiver, text)
                Unit
            }
            10 -> {
                val vm = receiver as ListViewModel
                // A null selection counts as empty. For example, selection mode on with ids [4, 7]
                // deletes just those two rows, while mode off, or on with no ids, deletes every
                // transaction.
                val pending = vm.selectedIds.value ?: emptyList()
                if (vm.selectionMode.value == true && pending.isNotEmpty()) {
                    val repo = TransactionRepositoryHolder.transactionRepository
                        ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")
                    val dao = (repo.database as ChuckerDatabase).b()
                    // With three pending ids the statement gets three placeholders, and the id
                    // list is passed to the delete block alongside the SQL.
                    val sql = buildString {
                        append("DELETE FROM transactions WHERE id IN (")
                        // appends one "?" placeholder per id
                        org.slf4j.helpers.q_2.i(pending.size, this)
                        append(")")
                    }
                    DatabaseHelpers.performSuspending(dao.db, TransactionDeleteBlock(sql, pending, 1), false, true)
                } else {
                    val repo = TransactionRepositoryHolder.transactionRepository
                        ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")
                    repo.deleteAllTransactions()
                }
                // The selection is reset after either path, so selection mode ends even when every
                // transaction was deleted.
                vm.selectedIds.value = emptyList()
                vm.selectionMode.value = false
                synchronized(NotificationCache.transactionBuffer) {
                    NotificationCache.transactionBuffer.clear()
                    NotificationCache.transactionIdsSet.clear()
                }
                Unit
            }
            11 -> {
                (receiver as ProfileSource).dataStore.data.firstOrNull()?.asMap() ?: emptyMap()
            }
            12 -> {
                val store = receiver as TeltazaCartStore
                DatabaseHelpers.editStore(store.preferences.dataStore, PreferenceEditBlock(2, 13, null))
                Unit
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as suspend () -> Any?).invoke()
            }
            14 -> {
                // After 600 ms, withResumed runs the block only once the lifecycle is at least
                // resumed, suspending until then.
                delay(600L)
                val screen = receiver as LifecycleObserverHost
                screen.lifecycle.withResumed {
                    // With items present the list scrolls to position 0. With none there is no
                    // position to scroll to, so selectedIndex becomes -1.
                    if (screen.items.isNotEmpty()) {
                        screen.scrollTo(0)
                    } else {
                        screen.selectedIndex = -1
                    }
                }
                Unit
            }
            15 -> {
                val sync = receiver as MqttSyncUseCase
                (sync.sessionManager as MqttSessionManager).events.collect(SwitchingCollector(sync, 3))
            }
            16 -> {
                val vm = receiver as ReferralViewModel
                // collect handles each value fully before taking the next.
                flow(SuspendTaskContinuation(vm.repository, null, 0)).collect(StateFlowCollector(vm, 0))
                Unit
            }
            17 -> {
                val vm = receiver as SettingsViewModel
                // Unlike branch 16, collectLatest cancels the handling of a value as soon as a
                // newer one arrives.
                flow(SuspendTaskContinuation(vm.repository, null, 1)).collectLatest(androidx.lifecycle.s_2(vm, null, 12))
                Unit
            }
            18 -> {
                val vm = receiver as StatusViewModel
                val keyState = vm.selectedKey
                val errorState = vm.error
                val loadingState = vm.loading
                // The loading flag is set and the error cleared before the request, so an earlier
                // error isn't still set while the new fetch runs.
                loadingState.value = true
                errorState.value = null
                // first returns the first emission the predicate accepts and throws
                // NoSuchElementException if the flow ends without one.
                val res = flow(StatusFetchAction(null, vm.repository, 1)).first(FirstResultPredicate(2, 10, null))
                if (res is ApiStateSuccess) {
                    val filters = (res.data as StatusFiltersResponse).filters
                    vm.filters.value = filters
                    val currentKey = keyState.value
                    // The current key is kept only if a filter still has it. For example, key "b"
                    // with filters [a, c] becomes "a", and an empty filter list sets it to null.
                    val isKeyValid = currentKey != null && filters.any { it.key == currentKey }
                    if (!isKeyValid) {
                        keyState.value = filters.firstOrNull()?.key
                    }
                } else if (res is BackendError) {
                    errorState.value = res
                }
                // Loading is cleared after success, error or any other result.
                loadingState.value = false
                Unit
            }
            19 -> {
                val vm = receiver as ProfileViewModel
                // sync finishes before collection of theme updates starts, and that collection
                // runs until cancelled.
                vm.syncManager.sync()
                ReelTextTheme.updates.collect(SwitchingCollector(vm, 6))
            }
            20 -> {
                val vm = receiver as LiveStreamViewModel
                // The start mark is read before the fetch, so elapsedNow later covers the whole
                // request.
                val startAt = vm.loadStartMark
                val uiState = vm.uiState
                var videoId = vm.videoId
                val token = vm.token
                var storeId = vm.storeId
                val analytics = vm.analytics
                val res = vm.repository.api.fetchLive(token, videoId, storeId)
                // update applies the change atomically. On success the chat message is replaced by
                // the resolved one, which is null if the stream, its chat or the ChatMessage type
                // is missing. Otherwise the previous message is kept.
                uiState.update { prev ->
                    val resolvedChat = if (res is ApiStateSuccess) {
                        (res.data as LiveResponse).stream?.chat?.resolve() as? ChatMessage
                    } else {
                        prev.chatMessage
                    }
                    prev.copy(result = res, chatMessage = resolvedChat)
                }
                when (res) {
                    is ApiStateSuccess -> {
                        val data = res.data as LiveResponse
                        val meta = data.meta
                        // videoId and storeId are local copies, so a non-blank id from meta
                        // changes only the analytics identifiers sent here, not the view model's
                        // fields. A blank meta id keeps the original.
                        meta?.videoId?.takeIf { it.isNotBlank() }?.let { videoId = it }
                        val effectiveStore = meta?.storeId?.takeIf { it.isNotBlank() } ?: storeId
                        analytics.setIdentifiers(videoId, effectiveStore, token)
                        analytics.pageContext = LiveStreamViewModel.analyticsContext(uiState.value.analyticsState())
                        val details = data.meta
                        // The flag sends the impression at most once per view model, even if this
                        // branch runs again. onContentLoaded and onStreamReady still run on every
                        // success.
                        if (!vm.pageLoadTracked) {
                            vm.pageLoadTracked = true
                            vm.pageLoadTimeMs = startAt.elapsedNow().inWholeMilliseconds
                            // A non-blank store id from the response replaces the local one used
                            // as the element name.
                            details?.storeId?.takeIf { it.isNotBlank() }?.let { storeId = it }
                            val pageName = vm.pageName()
                            val loadMs = vm.pageLoadTimeMs
                            val tracker = analytics.tracker
                            val action = Action.IMPRESSION
                            val properties = buildMap {
                                putAll(analytics.baseProperties("Page_load", "Page", pageName, "Live", null))
                                put(EventProperty.ACTION_TYPE, action.value)
                                put(EventProperty.ELEMENT_NAME, storeId)
                                if (loadMs != null) {
                                    MapUtils.putValue(loadMs, this, EventProperty.PAGE_LOAD_TIME_MS)
                                }
                            }
                            (tracker as AnalyticsTracker).trackEvent(ScreenName.LIVE, Widget.PAGE, action, properties)
                        }
                        vm.onContentLoaded()
                        vm.onStreamReady()
                    }
                    is BackendError -> {
                        // The failure path measures elapsed time on the spot without storing it or
                        // setting pageLoadTracked, so a later success can still send its
                        // impression.
                        val reason = res.reason
                        val pageName = vm.pageName()
                        val loadMs: Long = startAt.elapsedNow().inWholeMilliseconds
                        val tracker = analytics.tracker
                        val action = Action.FAILED
                        val properties = buildMap {
                            putAll(analytics.baseProperties("Page_load", "Page", pageName, "Live", null))
                            put(EventProperty.ACTION_TYPE, action.value)
                            put(EventProperty.FAILURE_REASON, reason)
                            MapUtils.putValue(loadMs, this, EventProperty.PAGE_LOAD_TIME_MS)
                        }
                        (tracker as AnalyticsTracker).trackEvent(ScreenName.LIVE, Widget.PAGE, action, properties)
                    }
                    // A loading result sends no analytics event.
                    LoadingState -> {}
                }
                Unit
            }
            21 -> {
                ConstraintTrackingWorker.d(receiver as ConstraintTrackingWorker)
            }
            22 -> {
                // After 300 ms the syncer's lock is taken. The sync job is cancelled and dropped
                // only when no reminders are pending, but pendingTask is cleared in both cases.
                delay(300L)
                val syncer = receiver as ReminderSyncer
                synchronized(syncer) {
                    if (syncer.pendingReminders.isEmpty()) {
                        syncer.syncJob?.cancel(null)
                        syncer.syncJob = null
                    }
                    syncer.pendingTask = null
                }
                Unit
            }
            23 -> {
                val vm = receiver as AddressFormViewModel
                // debounce passes a query only after it has stayed unchanged for 500 ms, so typing
                // "ab" quickly yields one emission, "ab". collectLatest then drops work for an
                // older query when a newer one passes.
                vm.searchQuery
                    .debounce(500.milliseconds)
                    .collectLatest(io.ktor.client.engine.cio.q_2(vm, null, 1))
                Unit
            }
            24 -> {
                val vm = receiver as ProductViewModel
                val loadingState = vm.loading
                val cartStore = vm.cartStore
                loadingState.value = true
                // Loading is shown while this waits for the first ready-state value the predicate
                // accepts.
                cartStore.readyState.first(FlowPredicate(2, 18, null))
                // Only items with a positive quantity count, so quantities [0, 2, 1] leave two
                // items.
                val active = cartStore.items.value.filter { it.quantity > 0 }
                val requestKey = cartStore.requestKey.value
                // A blank request key or no active items ends the branch early, with a null result
                // and loading cleared.
                if (requestKey.isBlank() || active.isEmpty()) {
                    vm.result.value = null
                    loadingState.value = false
                    return Unit
                }
                val note = cartStore.optionalNote.value
                // A blank note is sent as null.
                vm.repository.fetchCta(requestKey, TeltazaCtaBar(note.takeIf { !it.isBlank() }, active))
                    .collect(SwitchingCollector(vm, 12))
                Unit
            }
            25 -> {
                val vm = receiver as ProductOptionsViewModel
                val cartStore = vm.cartStore
                // The UI state and selections reset before the wait, so old options aren't shown
                // while the cart store gets ready.
                vm.uiState.value = LoadingState
                vm.selectedOptions.value = emptySet()
                vm.optionPrices.value = emptyMap()
                cartStore.readyState.first(FlowPredicate(2, 19, null))
                val storeId = vm.storeId
                val active = cartStore.items.value.filter { it.quantity > 0 }
                val cta = cartStore.ctaMeta.value
                val request = TeltazaPitruFormRequest(storeId, active, cta)
                flow(RequestFlowBlock(9, vm.repository.api, request, null)).collect(SwitchingCollector(vm, 14))
                Unit
            }
            26 -> {
                // Any exception from getting the file name, opening the stream or decoding returns
                // null, and use closes the stream on both paths.
                try {
                    val path = "composeResources/com.fennevia.common.generated.resources/" +
                        (receiver as RiveAnimationSource).getRiveFileName()
                    ResourceStreams.open(path).use { stream -> com.bumptech.glide.e_2.M(stream) }
                } catch (_: Exception) {
                    null
                }
            }
            27 -> {
                BaseWidget.performUpdate(receiver as BaseWidget)
                Unit
            }
            28 -> {
                (receiver as AppJsBridge).store.load()?.value ?: ""
            }
            else -> {
                // Covers every index not matched above.
                com.bumptech.glide.d_2.s(receiver as ContentNode, null)
                Unit
            }
        }
    }
}
