/*
 * Resume frame for readCounter. It holds the counter reference, the last result and a state label,
 * and on resume it stores the result, sets the label's top bit and calls readCounter again with
 * this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class StateMachineContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var counter: Ref.IntRef? = null

    var result: Any? = null

    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = (result as Any?)
        this.label = (this.label or Integer.MIN_VALUE)
        return readCounter(null, this)
    }

}
