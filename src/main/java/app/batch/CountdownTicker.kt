/*
 * Runs a one-second countdown loop that writes the clamped number of seconds left into a shared
 * state holder. invoke builds a fresh instance through create and starts it at once. Every mode
 * value takes the same guard branch.
 */
package app.batch

import app.compose4.MutableState2
import app.puja.common.PujaUiUtils
import app.inapp.support.CommonHelpers
import datetime.Instant2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Once a second, stores the seconds left until [deadline] (epoch seconds) in [remaining], stopping at zero. */
class CountdownTicker(
    val deadline: Long,
    val remaining: MutableState2,
    continuation: Continuation<Any?>?,
    val mode: Int
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Any?>?, Any?> {
    var label = 0

    public override fun invokeSuspend(o: Any?): Any? {
        PujaUiUtils.throwIfFailed(o)
        when (mode) {
            else -> {
                val sec = deadline
                // There is nothing to count when the deadline is not positive or the state already
                // shows zero or less.
                if (sec <= 0L) return Unit
                if ((remaining.value as Number).toLong() <= 0L) return Unit
            }
        }
        while (true) {
            delay(1000L)
            val instant = CommonHelpers.nowUtc("instant(...)")
            Instant2(instant)
            var diff = deadline - instant.epochSecond
            // A tick that lands past the deadline stores 0 instead of a negative count. For
            // example, deadline 1000 at epoch second 1003 stores 0.
            if (diff < 0L) diff = 0L
            remaining.value = diff
            // The state is read back as a Number, so it must hold a numeric value. The loop ends
            // on the tick that stores 0.
            if ((remaining.value as Number).toLong() <= 0L) {
                break
            }
        }
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return CountdownTicker(deadline, remaining, completion as Continuation<Any?>, mode)
    }

    public override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(scope, continuation) as CountdownTicker).invokeSuspend(Unit)
    }
}
