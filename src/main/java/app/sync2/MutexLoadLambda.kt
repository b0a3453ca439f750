/*
 * Loads more reels while holding the view model's mutex and drains a pending item if the newest
 * slot still matches this load. It then publishes the cache and queued reels into state after the
 * lock is released.
 */
package app.sync2

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

internal class MutexLoadLambda(
    private val viewModel: ReelsViewModel,
    private val timestamp: Long
) {
    suspend operator fun invoke() {
        viewModel.mutex.withLock {
            // The constructor timestamp is the id expected on the newest slot.
            val placeholderId = timestamp

            viewModel.fetchMore()

            // Drain only if the newest slot is still the one this load was started for.
            val lastSlot = viewModel.reelsCache.items.toList().lastOrNull()
            // An empty cache gives a null last slot, which never matches, so nothing is drained.
            if (lastSlot?.id == placeholderId) {
                viewModel.drainPendingItem()
            }
        }
        viewModel.state.update { prev ->
            prev.copy(
                slots      = viewModel.reelsCache.items.toList(),
                queuedReels = viewModel.pendingItems.reelsBefore(prev.pagerState.currentReelIndex)
            )
        }
    }
}
