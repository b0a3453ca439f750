/*
 * Holds the saved scope, observer, flag and label for ErrorType.awaitObservedDrag, and on
 * resumption stores the value and calls that function again with this continuation.
 */
package app.feature

import kotlin.coroutines.jvm.internal.ContinuationImpl as Continuation2
import app.observers.DragObserver
import app.pointer.Worker2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class ChainContinuation(
    continuation: Continuation<Any?>?,
) : Continuation2(continuation) {
    var scope: Worker2? = null
    var state: DragObserver? = null
    var flagRef: Ref.BooleanRef? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Sets the sign bit and keeps the lower label bits, then passes null for every argument,
        // since the saved fields carry them.
        label = label or Int.MIN_VALUE
        return ErrorType.awaitObservedDrag(null, null, null, null, this)
    }
}
