/*
 * Forwards an interaction id to the view model together with the id of the current photo darshan
 * component, and every instruction branch does the same.
 */
package app.mandir

import androidx.compose.runtime.State
import app.mandir2.PhotoDarshanComponent
import mandir.GodViewModel

class InteractionHandler2(
    private val viewModel: GodViewModel,
    private val code: State<PhotoDarshanComponent?>,
    private val instruction: Int
) : (String) -> Unit {

    /**
     * code.value is read on each call, so the latest component is used, and a null component sends
     * a null id.
     */
    override fun invoke(id: String) {
        when (instruction) {
            0 -> {
                val component = code.value
                viewModel.onInteraction(id, component?.id)
            }
            1 -> {
                val component = code.value
                viewModel.onInteraction(id, component?.id)
            }
            else -> {
                val component = code.value
                viewModel.onInteraction(id, component?.id)
            }
        }
    }
}
