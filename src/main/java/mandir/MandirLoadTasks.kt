/*
 * Runs one view-model startup or tutorial action, chosen by the integer task fixed at
 * construction. Task 3 combines selection activity with task state and hands each pair to
 * MandirStateCollector, suspending while the combined flow emits; any task outside 0 to 9 fetches
 * additional conversion info.
 */
package mandir

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import result.ResultValue

internal class MandirLoadTasks(
    private val viewModel: TaskGodViewModel,
    private val task: Int
) {
    suspend operator fun invoke() {
        when (task) {
            0 -> viewModel.sessionPrefs?.prefetchCriticalData()
            // A result that is not a ResultValue sets the status to null instead of keeping the
            // old value.
            1 -> viewModel.referralRewardStatus.value =
                (viewModel.referralRewardRepository.checkPendingRewardsStatus() as? ResultValue)?.value
            2 -> viewModel.loadDarshans.loadAllTasks()
            3 -> combine(viewModel.applyThali.selectionActive, viewModel.applyThali.taskState) { active, state ->
                active to state
            }.collect(MandirStateCollector(viewModel))
            4 -> viewModel.nudgeOrchestrator.initialize()
            5 -> viewModel.nudgeOrchestrator.advanceToNextStepIfInTutorial()
            6 -> viewModel.nudgeOrchestrator.checkAndAdvanceSwipeTutorial()
            7 -> viewModel.nudgeOrchestrator.advanceToNextSwipableStep()
            8 -> viewModel.nudgeOrchestrator.checkAndClearPermissionPending()
            9 -> persistCatalogPositions()
            else -> viewModel.preferencesManager.fetchAdditionalConversionInfo()
        }
    }

    private suspend fun persistCatalogPositions() {
        // Waits half a second, so the persisted map is the positions as they stand after the
        // delay.
        delay(500L)
        viewModel.preferencesManager.saveGodAvatarPositions(viewModel.savedPositionsState.value)
        ULog.trace(
            tag = "MandirExperimentViewModel",
            message = "saveAvatarPosition | persisted: ${
                viewModel.savedPositionsState.value.entries.joinToString { (id, url) ->
                    "$id=${url.take(60)}"
                }
            }"
        )
    }
}
