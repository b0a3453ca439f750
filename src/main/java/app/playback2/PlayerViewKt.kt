/*
 * PlayerContent hands the modifier and a function bound to the player to a composable;
 * runInBackground wraps a block in a task and passes it with an empty coroutine context.
 */
package app.playback2

import androidx.compose.runtime.Composable
import app.dralarix.SwitchFunction
import app.coroutines4.MultiTaskSuspendLambda
import app.dispatch7.DispatchFunction
import androidx.compose.ui.Modifier as r_2
import h5.p_2
import kotlin.coroutines.EmptyCoroutineContext
import x80.d0_2

@Composable
fun PlayerContent(
    player: StreamPlayer,
    modifier: r_2
) {
    p_2.b(SwitchFunction(9), modifier, DispatchFunction(player, 25))

}

fun runInBackground(
    block: Function2<*, *, *>
): Any? {

    // clear the interrupt flag before blocking
    Thread.interrupted()

    val task = MultiTaskSuspendLambda(block, null)
    return d0_2.E(EmptyCoroutineContext, task)
}
