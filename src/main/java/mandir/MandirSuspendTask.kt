/*
 * Runs one view model action chosen by mode: balance sync, watching loading and selection state, a
 * nudge orchestrator step, saving avatar scroll positions, or, for any other mode, updating
 * preference flags.
 */
package mandir

import app.actions5.SelectorLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import nudge.ShowingNudge

class MandirSuspendTask(
    private val viewModel: GodViewModel,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // Nothing runs when assetLoader is null.
            0 -> viewModel.assetLoader?.syncBalance()
            1 -> {
                // MandirStateCollector2 in mode 1 reads the first element of each pair as the
                // loading flag; this call returns only when the combined flow completes.
                val args = viewModel.godRepository
                // Loading flag aur selection state ko ek Pair mein jodkar collect karte hain.
                combine(args.loadingFlow, args.selectionFlow) { loading, state -> loading to state }
                    .collect(MandirStateCollector2(viewModel, 1))
            }
            2 -> viewModel.nudgeOrchestrator.start2()
            3 -> {
                val no = viewModel.nudgeOrchestrator
                // The onboarding check runs only while a nudge is already showing.
                val flag = no._state.value is ShowingNudge
                if (flag) {
                    no.runOnboardingCheck()
                }
            }
            4 -> viewModel.nudgeOrchestrator.onNotifPermissionResult2()
            5 -> viewModel.nudgeOrchestrator.advanceSwipeTutorial()
            6 -> viewModel.nudgeOrchestrator.advanceStep()
            7 -> {
                val fromUser = viewModel.godScrollPositions
                // The positions are read after the 500 ms wait, so changes made during the wait
                // are part of what gets saved and logged.
                delay(500L)
                viewModel.preferencesManager.saveGodAvatarPositions(fromUser.value)
                Log.logWithTag("MandirViewModel", message = "saveAvatarPosition | persisted: ${fromUser.value.entries.joinToString(transform = SelectorLambda(8))}")
            }
            else -> viewModel.preferencesManager.updateFlags()
        }
    }
}
