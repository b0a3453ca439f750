/*
 * Suspend block that waits timeoutMs and then, if key is still in the activeIds set, logs a
 * warning and removes the item, through removeToolItem when caseIndex is 0 and through
 * removeActiveToolItem for any other index.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// ✅ Safety timeout cleaner — force-cleans up if onStop/onLoop never fires
class SafetyTimeoutCleaner(
    private val timeoutMs: Long,
    private val key: String,
    private val activeIds: MutableState<Any?>,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val stateC: MutableState<Any?>,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Because delay is cancellable, cancelling the running scope before the timeout ends skips
        // both the check and the removal.
        delay(timeoutMs)
        when (caseIndex) {
            0 -> {
                // The set is checked after the wait, so a key already removed by the normal stop
                // or loop path produces no warning and no second removal.
                if ((activeIds.value as Set<*>).contains(key)) {
                    Logger.w(
                        "ToolActionFlow",
                        "[7] Rive SAFETY TIMEOUT fired (${timeoutMs}ms): key=$key — onStop/onLoop never fired, force-cleaning"
                    )
                    removeToolItem(stateA, activeIds, stateB, stateC, key)
                }
            }
            else -> {
                if ((activeIds.value as Set<*>).contains(key)) {
                    Logger.w(
                        "ToolActionFlow",
                        "[7] Rive SAFETY TIMEOUT fired (${timeoutMs}ms): key=$key — onStop/onLoop never fired, force-cleaning"
                    )
                    removeActiveToolItem(stateA, activeIds, stateB, stateC, key)
                }
            }
        }
    }

}
