/*
 * Runs one dismiss, settle, reveal or refresh call on a RefreshTarget as a coroutine body, with
 * the call chosen by id. invoke builds a fresh copy through create that keeps head and id, then
 * starts it with Unit. invokeSuspend has two states: label 0 makes the call, and label 1 finishes
 * after a resume.
 */
package app.compose3

import kotlin.coroutines.jvm.internal.SuspendLambda
import app.intrinsics.CoroutineMarkers
import app.puja.common.PujaUiUtils
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class RefreshTask(
    val head: RefreshTarget,
    completion: Continuation<Any?>?,
    val id: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RefreshTask(head, completion as Continuation<Any?>, id)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val cont = p2 as Continuation<*>
        // Each invoke creates a new instance, so the run always begins at label 0.
        return (create(scope as Any?, cont) as RefreshTask).invokeSuspend(Unit)
    }

    // label 0 starts the step chosen by id; label 1 resumes after it suspended.
    override fun invokeSuspend(result: Any?): Any {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        // A label other than 0 or 1 throws IllegalStateException.
        when (label) {
            0 -> {
                PujaUiUtils.throwOnFailure(result)
                // label moves to 1 before the call, so resuming after a suspension skips straight
                // to completion.
                label = 1
                // Ids 0 and 7 reveal, 2 and 5 refresh, and 4 and 6 settle. Ids 1, 3 and any other
                // id dismiss, so id 8 calls head.dismiss.
                val outcome = when (id) {
                    3 -> head.dismiss(this)
                    4 -> head.settle(this)
                    0 -> head.reveal(this)
                    6 -> head.settle(this)
                    1 -> head.dismiss(this)
                    5 -> head.refresh(this)
                    7 -> head.reveal(this)
                    2 -> head.refresh(this)
                    else -> head.dismiss(this)
                }
                // The suspension marker is handed back unchanged. A call that did not suspend
                // returns Unit at once.
                if (outcome === suspended) {
                    return suspended
                }
            }

            1 -> PujaUiUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
