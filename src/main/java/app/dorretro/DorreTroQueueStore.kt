package app.dorretro

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.preferences.AppPreferences
import mandir.network.response.taskKey

/**
 * Holds the set of pending completed task keys.
 *
 * [keys] is updated on [clear] / [load] / [addPendingCompletedRiv] under [mutex].
 *
 * [eventFlow] emits a [TaskCompletion] on every [addPendingCompletedRiv] call that adds a new key.
 * It does **not** emit on [clear] or [load].
 */
class DorreTroQueueStore(
    private val preferencesManager: AppPreferences,
) {

    private val mutex = Mutex()
    private val keysState = MutableStateFlow<Set<String>>(emptySet())
    val keys: StateFlow<Set<String>> = keysState.asStateFlow()
    private val events = MutableSharedFlow<TaskCompletion>(replay = 0, extraBufferCapacity = 16)
    val eventFlow: SharedFlow<TaskCompletion> = events.asSharedFlow()

    suspend fun clear() {
        mutex.withLock { keysState.value = emptySet() }
    }

    suspend fun load() {
        mutex.withLock {
            // Replaces the in-memory set wholesale with the stored one and emits no event.
            keysState.value = preferencesManager.getMandirTaskCompletedGodIds()
        }
    }

    /**
     * Adds [godId]/[taskNumber] to the pending set, emits a [TaskCompletion] event on [eventFlow]
     * when the key was newly added and persists the updated set.
     */
    suspend fun addPendingCompletedRiv(godId: String, taskNumber: Int) {
        mutex.withLock {
            val key = taskKey(taskNumber, godId)
            val current = keysState.value
            // Returning inside withLock still releases the mutex, so duplicates neither re-emit
            // nor rewrite preferences.
            if (key in current) return  // already pending
            val completedTaskGodIds = current + key
            keysState.value = completedTaskGodIds
            // tryEmit never suspends; with no replay and 16 buffer slots, an event is dropped when
            // collectors lag that far. The flag is true only when this key is the first in the
            // set.
            events.tryEmit(TaskCompletion(godId, taskNumber, completedTaskGodIds.size == 1))
            val encoded = Json.encodeToString(completedTaskGodIds)
            // Persisting under the mutex keeps the stored JSON in the same order as in-memory
            // updates, so a concurrent add cannot overwrite a newer set.
            preferencesManager.dataStore.edit {
                it[AppPreferences.MANDIR_TASK_COMPLETED_GOD_IDS_JSON_KEY] = encoded
            }
        }
    }
}
