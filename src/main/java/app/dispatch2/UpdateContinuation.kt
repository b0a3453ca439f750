/*
 * A continuation for update that stores the resume result and re-enters update with itself as the
 * continuation.
 */
package app.dispatch2

import kotlin.coroutines.jvm.internal.ContinuationImpl as Continuation2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class UpdateContinuation(
    completion: Continuation<Any?>?
) : Continuation2(completion) {
    var result: Any? = null
    var label: Int = 0
    var owner: Membership? = null
    var ref: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // Setting the sign bit marks the label as resumed while keeping its low bits; for example,
        // label 1 becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        return update(null, null, this)
    }
}
