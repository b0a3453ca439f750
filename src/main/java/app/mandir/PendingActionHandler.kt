/*
 * Maps a pending id to a view model call. Instructions 0, 1, 2 and 4 return the lookup result,
 * while 3, 5 and any other value complete the pending item and return Unit.
 */
package app.mandir

import mandir.TaskGodViewModel

class PendingActionHandler(
    private val context: TaskGodViewModel,
    private val instruction: Int
) : (String) -> Any? {

    override operator fun invoke(pendingId: String): Any? {

        when (instruction) {
            0, 1, 2, 4 -> {
                return context.lookup(pendingId)
            }
            3, 5 -> {
                context.completePending(pendingId)
                return Unit
            }
            else -> {
                context.completePending(pendingId)
                return Unit
            }
        }
    }
}
