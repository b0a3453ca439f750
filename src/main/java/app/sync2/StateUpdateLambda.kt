/*
 * Runs one step chosen by caseIndex. Case 0 reloads reels and then mirrors the cache and queued
 * reels into state. The remaining cases write reelsStartIndex in the user preferences data store.
 */
package app.sync2

import app.music.util.FlowUtils
import kotlinx.coroutines.flow.update

// Runs one of three background steps of the view model, chosen by [caseIndex].
internal class StateUpdateLambda(private val caseIndex: Int,private val viewModel: ReelsViewModel) {
    suspend operator fun invoke() {
        when(caseIndex) {
            0 -> {
                viewModel.loadReels()
                viewModel.state.update {
                    it.copy(
                        slots       = viewModel.reelsCache.items.toList(),
                        queuedReels = viewModel.pendingItems.reelsBefore(it.pagerState.currentReelIndex)
                    )
                }
            }
            // Only 1 stores ZERO; any other value, including negative ones, falls to the else
            // branch and stores StorageUtils.current.
            1 -> FlowUtils.edit(viewModel.userPreferences.dataStore) { it[ReelsUserPreferences.reelsStartIndex] = ReelsViewModel.ZERO }
            else -> FlowUtils.edit(viewModel.userPreferences.dataStore) { it[ReelsUserPreferences.reelsStartIndex] = StorageUtils.current }
        }
    }
}
