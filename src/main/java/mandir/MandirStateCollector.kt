/*
 * Handles pairs of selection flag and task state, resetting the view model on a loaded state and
 * showing an error message on an error state, clearing the selection in both cases.
 */
package mandir

import kotlinx.coroutines.flow.FlowCollector
import resources.mandir_land_section_error_none
import strings.resolve
import app.task2.ErrorState
import task.IdleState
import app.task2.LoadedState
import task.TaskState

internal class MandirStateCollector(
    private val viewModel: TaskGodViewModel
) : FlowCollector<Pair<Boolean, TaskState>> {

    override suspend fun emit(value: Pair<Boolean, TaskState>) {
        val (isSelectionActive, state) = value
        // State changes are ignored while a selection is active
        if (isSelectionActive) return
        when (state) {
            is LoadedState<*> -> {
                viewModel.reset()
                viewModel.applyThali.clearSelection()
            }

            is ErrorState -> {
                // Falls back from the string resource to a non-blank raw message to a generic
                // resource, so a blank message still shows text.
                viewModel.activeOfferingState.value =
                    state.messageRes?.resolve()
                        ?: state.message?.takeUnless { it.isBlank() }
                        ?: mandir_land_section_error_none.resolve()
                viewModel.applyThali.clearSelection()
            }

            IdleState -> Unit
        }
    }
}
