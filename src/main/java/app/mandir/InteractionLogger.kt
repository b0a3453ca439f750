/*
 * Function object that, given an id, calls viewModel.logInteraction with it and the code of the
 * PhotoDarshanComponent in componentState, or null when that state is null; both caseIndex
 * branches make the same call.
 */
package app.mandir

import androidx.compose.runtime.State
import app.mandir2.PhotoDarshanComponent

class InteractionLogger(
    private val viewModel: TaskGodViewModel,
    private val componentState: State<Any?>,
    private val caseIndex: Int,
) : (String) -> Unit {

    override fun invoke(id: String) {
        when (caseIndex) {
            0, 1 -> {
                viewModel.logInteraction(id, (componentState.value as PhotoDarshanComponent?)?.code)
            }
            else -> {
                viewModel.logInteraction(id, (componentState.value as PhotoDarshanComponent?)?.code)
            }
        }
    }
}
