/*
 * Forwards order tracker taps and screen registrations to a shared ReminderSyncer, whose result
 * flow the screen observes. Each method locks on the repository object. Its reminder ids, results,
 * subscribers and polling therefore change as one step against any other code that locks on it.
 */
package app.ordertracker

import androidx.lifecycle.ViewModel
import app.engine.suspend.ReminderSyncer
import app.ui6.ApiStateSuccess
import kotlinx.coroutines.launch

class OrderStatusTrackerViewModel(
    private val repository: ReminderSyncer
) : ViewModel() {
    val uiState = repository.resultFlow

    fun onItemTapped(item: OrderStatusTrackerItemV0) {
        synchronized(repository) {
            val id = ReminderSyncer.getOrderId(item) ?: return

            repository.reminderIds.add(id)
            // refreshCount is read under the lock and handed to the coroutine. The save is tagged
            // with the count at tap time, even if the count changes before the coroutine runs.
            val refreshCount = repository.refreshCount
            repository.scope.launch { repository.saveReminderOrderId(refreshCount, id) }

            val current = repository._resultFlow.value
            if (current is ApiStateSuccess && current.data != null) {
                repository._resultFlow.value =
                    ApiStateSuccess(
                        data = current.data?.let(repository::markReminded),
                        isLastPage = current.isLastPage
                    )
            }

            // Only items that define a "reminder_set" style get re-emitted in that state.
            val states = item.states
            val isReminderSet = states.any { it.state.equals("reminder_set", ignoreCase = true) }
            if (!isReminderSet) return

            // tryEmit does not suspend while the lock is held. If the send fails, nothing is
            // re-emitted.
            repository.refreshRequests.tryEmit(
                item.copy(state = "reminder_set", trailingText = null, cta = null)
            )
        }
    }

    /**
     * Only the mandir_screen token clears inBackground. It does so before updatePolling, so
     * polling sees the new flag, and removeToken never sets it back.
     */
    fun addToken(token: String) {
        synchronized(repository) {
            repository.subscribers.add(token)
            if (token == "mandir_screen") {
                repository.inBackground = false
            }
            repository.updatePolling()
        }
    }

    fun removeToken(token: String) {
        synchronized(repository) {
            repository.subscribers.remove(token)
            repository.updatePolling()
        }
    }
}
