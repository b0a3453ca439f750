/*
 * Suspends until a value read from the sheet state meets a condition, then activates the host
 * dialog state and calls onDone, in that order. kind only changes the arguments given to
 * ValueProvider and BoolSuspendLambda.
 */
package app.cart

import flow.firstMatching
import app.focus.DialogState
import kotlinx.coroutines.CoroutineScope
import app.compose4.ComposeUtils
import androidx.compose.material3.SheetState
import app.status.BoolSuspendLambda

class DelayedAction(
    val host: DialogState,
    val onDone: () -> Unit,
    val target: SheetState,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    // Waits until the observed sheet value matches, then activates the host and runs the callback.
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> {
                // Nothing after this line runs until firstMatching returns, so a value that never
                // matches leaves the host inactive and onDone uncalled.
                ComposeUtils.snapshotFlow(ValueProvider(target, 0)).firstMatching(BoolSuspendLambda(2, 8, null))
                DialogState.activate(host)
                onDone()
            }
            else -> {
                ComposeUtils.snapshotFlow(ValueProvider(target, 4)).firstMatching(BoolSuspendLambda(2, 23, null))
                DialogState.activate(host)
                onDone()
            }
        }
    }
}
