/*
 * Two-mode callback bound to a ProfileViewModel, where kind chooses between forwarding a local
 * path and rewriting a ProfileUiState.
 */
package app.status

import app.events.LocalPathEvent
import ex.ProfileUiState
import ex.ProfileViewModel

class PathLambda(val store: ProfileViewModel, val kind: Int) : (Any?) -> Any? {

    override fun invoke(v: Any?): Any? {
        val update = store
        when (kind) {
            0 -> {
                val localPath = v as String
                // Kind 0 casts the argument to String and sends it to onEvent inside a
                // LocalPathEvent with a fixed second value of 6.
                update.onEvent(LocalPathEvent(localPath, 6))
                return Unit
            }

            else -> {
                val state = v as ProfileUiState
                val name = state.name
                return state.copy(
                    name = update.resolveField(name, "name"),
                    about = update.resolveField(state.about, "about"),
                )
            }
        }
    }
}
