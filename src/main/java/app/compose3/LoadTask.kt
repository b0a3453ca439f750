/*
 * Runs one expand or collapse call on a ComposeLayout as a coroutine body, with the call chosen by
 * id. invoke builds a fresh copy through create that keeps head and id, then starts it with Unit.
 * invokeSuspend is a two-state machine: label 0 makes the call, and label 1 finishes when the
 * continuation resumes.
 */
package app.compose3

import kotlin.coroutines.jvm.internal.SuspendLambda
import app.intrinsics.CoroutineMarkers
import app.puja.common.PujaUiUtils
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class LoadTask(
    val head: ComposeLayout,
    completion: Continuation<Any?>?,
    val id: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadTask(head, completion as Continuation<Any?>, id)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val cont = p2 as Continuation<*>
        // A new instance is created for each invoke, so every run starts at label 0 whatever state
        // this object is in.
        return (create(scope as Any?, cont) as LoadTask).invokeSuspend(Unit)
    }

    // label 0 starts the step chosen by id; label 1 resumes after it suspended.
    override fun invokeSuspend(result: Any?): Any {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        // Any label other than 0 or 1 ends in IllegalStateException.
        when (label) {
            0 -> {
                PujaUiUtils.throwOnFailure(result)
                // label is set before the call, so a later resume enters the label-1 branch
                // instead of repeating the call.
                label = 1
                // Ids 0, 1 and 2 expand. Ids 3, 4, 5 and every other id collapse, so id 9 calls
                // head.collapse.
                val outcome = when (id) {
                    3 -> head.collapse(this)
                    4 -> head.collapse(this)
                    1 -> head.expand(this)
                    5 -> head.collapse(this)
                    0 -> head.expand(this)
                    2 -> head.expand(this)
                    else -> head.collapse(this)
                }
                // A suspended call passes the marker up to the caller. A call that completes at
                // once falls through and returns Unit right away.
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
