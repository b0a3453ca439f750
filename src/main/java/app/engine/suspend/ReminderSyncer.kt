/*
 * Polls order statuses on a background coroutine and publishes them to resultFlow, with the
 * set-reminder action removed from items whose order id is in reminderIds. updatePolling decides,
 * under the object lock, whether to start a poll loop, cancel all jobs, or only merge the stored
 * ids; the lifecycle callbacks, resume and stopPolling change its flags and then rely on it. Each
 * poll run carries a generation number, so results and stops from a superseded run are ignored.
 * refreshCount counts resets: any read of the stored ids begun before a resetAndSync is discarded,
 * and fetchMutex keeps the stored-id write and the clear from interleaving.
 */
package app.engine.suspend

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ProcessLifecycleOwner
import app.ordertracker.GlobalOrderStatusTrackerNudgeV0 as ChatMessage
import app.ordertracker.OrderStatusTrackerItemV0
import app.preferences.AppPreferences
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.util.LinkedHashSet
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import app.ui6.ActionType
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState

class ReminderSyncer(
    private val api: OrderStatusRepository,
    private val userPreferencesManager: AppPreferences,
) {

    companion object {
        /**
         * Prefers a non-blank order_id in metaData (only if it is a JsonPrimitive), then a
         * non-blank one in eventParams, else returns null.
         */
        fun getOrderId(item: OrderStatusTrackerItemV0): String? {
            return (item.metaData?.get("order_id") as? JsonPrimitive)
                ?.contentOrNull
                ?.takeIf { it.isNotBlank() }
                ?: item.eventParams?.get("order_id")
                    ?.takeIf { it.isNotBlank() }
        }
    }

    /**
     * With a SupervisorJob, a failing poll or retry job does not cancel the scope's other
     * children.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var pollJob: Job? = null
    private var retryJob: Job? = null
    /**
     * Bumped for each new poll run and by resume; a run whose captured value differs from it may
     * neither publish nor stop polling.
     */
    private var generation = 0
    internal var inBackground = false
    /**
     * Incremented by resetAndSync; readers of the stored ids compare it before and after a read to
     * detect a reset in between.
     */
    internal var refreshCount = 0
    /**
     * updatePolling only starts polling while this set is non-empty.
     */
    internal val subscribers = mutableSetOf<Any>()
    private var enabled = true
    /**
     * Read in the poll loop outside the lock; it stays true until the first successful response.
     */
    @Volatile
    private var initialFetch = true
    internal val _resultFlow = MutableStateFlow<ApiState<ChatMessage?>>(LoadingState)
    val resultFlow = _resultFlow.asStateFlow()
    internal val reminderIds = mutableSetOf<String>()
    private val fetchMutex = Mutex()
    internal val refreshRequests = MutableSharedFlow<OrderStatusTrackerItemV0>(extraBufferCapacity = 1)
    val refreshEvents = refreshRequests.asSharedFlow()

    private suspend fun pollReminders(gen: Int) {
        var delaySeconds = 0L
        var failures = 0
        while (true) {
            if (!coroutineContext.isActive) return
            delay(1000 * delaySeconds)
            // The count is captured before the suspending read so that a reset during the read can
            // be detected afterwards.
            val countBeforeFetch = synchronized(this) { refreshCount }
            val storedIds = userPreferencesManager.getReminderOrderIds()
            synchronized(this) {
                // A reset while reading makes the stored ids stale.
                if (countBeforeFetch == refreshCount) {
                    reminderIds.addAll(storedIds)
                }
            }
            val isInitial = initialFetch
            val preservedReminderIds = synchronized(this) { reminderIds.toSet() }
            val response = api.fetchOrderStatuses(isInitial, preservedReminderIds)
            synchronized(this) {
                // A newer polling run has taken over.
                if (gen != generation) return
                // A success is rebuilt from copyElement on its data; errors and loading pass
                // through unchanged.
                val normalized = when (response) {
                    is ApiStateSuccess -> ApiStateSuccess(response.data.copyElement() as ChatMessage?, response.isLastPage)
                    is BackendError, is LoadingState -> response
                }
                _resultFlow.value = if (normalized is ApiStateSuccess) {
                    ApiStateSuccess(normalized.data?.let { markReminded(it) }, normalized.isLastPage)
                } else {
                    normalized
                }
            }
            if (response is ApiStateSuccess) {
                initialFetch = false
                // An empty item list or a missing poll_after_seconds ends this run instead of
                // scheduling another fetch.
                if (response.data.items.isEmpty()) {
                    stopPolling(gen)
                    return
                }
                val pollAfterSeconds = response.data.metaData["poll_after_seconds"]?.toLongOrNull()
                if (pollAfterSeconds == null) {
                    stopPolling(gen)
                    return
                }
                // The server interval is clamped, so 5 becomes 10 seconds and 900 becomes 600.
                delaySeconds = pollAfterSeconds.coerceIn(10L, 600L)
                failures = 0
            } else {
                // With the delay formula below, the first failure waits 15 s, the second 30 s, and
                // the third stops polling.
                val attempts = failures + 1
                if (attempts >= 3) {
                    stopPolling(gen)
                    return
                }
                // Exponential backoff starting at 15 seconds, capped at 60 seconds.
                delaySeconds = (15L shl minOf(failures, 2)).coerceAtMost(60L)
                failures = attempts
            }
        }
    }

    suspend fun resetAndSync() {
        synchronized(this) {
            refreshCount++
            reminderIds.clear()
        }
        // store.clear removes every preference in this DataStore, not only the reminder ids.
        fetchMutex.withLock {
            userPreferencesManager.dataStore.edit { store ->
                store.clear()
            }
        }
    }

    /**
     * Adds a tapped order's id to the stored reminder ids (read back by pollReminders). [countAtTap]
     * is refreshCount at the tap: a resetAndSync in between drops the write.
     */
    suspend fun saveReminderOrderId(countAtTap: Int, orderId: String) {
        fetchMutex.withLock {
            val storedIds = userPreferencesManager.getReminderOrderIds()
            // Checked after the read, so a reset that lands while the ids are being read still
            // drops this write.
            if (synchronized(this) { countAtTap != refreshCount }) return
            // The whole set with the new id added is written back as one JSON value under the
            // reminder key.
            val json = Json.encodeToString(SetSerializer(String.serializer()), storedIds + orderId)
            userPreferencesManager.dataStore.edit { store ->
                store[AppPreferences.ORDER_NUDGE_REMINDER_SET_IDS_JSON_KEY] = json
            }
        }
    }

    @Synchronized
    fun stopPolling(gen: Int) {
        if (gen != generation) return
        // Setting inBackground keeps updatePolling from relaunching until resume clears it.
        inBackground = true
        pollJob = null
    }

    @Synchronized
    internal fun updatePolling() {
        // Polls only with subscribers, while enabled and not stopped; if a poll job is already
        // active it is left running.
        if (subscribers.isNotEmpty() && enabled && !inBackground) {
            retryJob?.cancel()
            retryJob = null
            if (pollJob == null || pollJob?.isActive != true) {
                val newGen = ++generation
                pollJob = scope.launch { pollReminders(newGen) }
            }
        } else if (!enabled) {
            retryJob?.cancel()
            retryJob = null
            pollJob?.cancel()
            pollJob = null
        } else if (!inBackground) {
            // With no subscribers, a one-off job only merges the stored ids into reminderIds,
            // skipping them if a reset intervened.
            if (retryJob == null || retryJob?.isActive != true) {
                retryJob = scope.launch {
                    val countBeforeRead = synchronized(this@ReminderSyncer) { refreshCount }
                    val storedIds = userPreferencesManager.getReminderOrderIds()
                    synchronized(this@ReminderSyncer) {
                        if (countBeforeRead == refreshCount) {
                            reminderIds.addAll(storedIds)
                        }
                    }
                }
            }
        }
    }

    @Synchronized
    fun resume() {
        inBackground = false
        // The bump makes any in-flight run discard its response before a fresh run starts.
        generation++
        pollJob?.cancel()
        pollJob = null
        updatePolling()
    }

    @Synchronized
    private fun onAppForegrounded() {
        enabled = true
        updatePolling()
    }

    @Synchronized
    private fun onAppBackgrounded() {
        enabled = false
        updatePolling()
    }

    // Drops the set-reminder action from items whose order already has a reminder.
    fun markReminded(response: ChatMessage): ChatMessage {
        // With no reminders the same instance is returned, with no item copies made.
        if (reminderIds.isEmpty()) return response
        return response.copy(
            items = response.items.map {
                // An item loses its cta only if the action is SET_REMINDER and its order id, from
                // getOrderId, is already in reminderIds.
                if (ActionType.findByKey(it.cta?.actionType) == ActionType.SET_REMINDER &&
                    getOrderId(it) in reminderIds
                ) {
                    it.copy(cta = null)
                } else it
            }
        )
    }

    init {
        // Registers with the process-wide lifecycle, so foreground and background switch the
        // enabled flag for the whole app.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppLifecycleObserver(::onAppForegrounded, ::onAppBackgrounded)
        )
    }
}
