/*
 * Runs as a suspending block on a Worker2 pointer scope and turns a slop wait into a
 * ButtonPayload. It calls GestureDefaults.awaitPointerSlop from startOffset, with a SwitchLambda2
 * that writes into offsetRef. Drag comes back when a Record was returned and offsetRef passes the
 * offset check. Otherwise the last change of the current event decides: Up, after consuming that
 * change, or Cancel. Label 0 handles a result that is returned at once, and label 1 handles a
 * resumed one with the same checks.
 */
package app.feature

import app.coroutines.BaseTask
import app.gestures.GestureDefaults
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.pointer.Ids
import app.pointer.Record
import app.pointer.Worker2
import app.puja.common.PujaUiUtils
import app.ui.SwitchLambda2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class DragGestureLambda(
    private val startOffset: Long,
    private val offsetRef: Ref.LongRef,
    continuation: Continuation<Any?>?,
) : BaseTask(2, continuation), Function2<Worker2, Continuation<Any?>, Any?> {

    private var scope: Any? = null
    private var label: Int = 0

    /**
     * Builds a fresh instance with the same startOffset and offsetRef, and keeps the Worker2
     * receiver in scope for invokeSuspend.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        val block = DragGestureLambda(startOffset, offsetRef, continuation as Continuation<Any?>)
        block.scope = value
        return block
    }

    override fun invoke(p1: Worker2, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as DragGestureLambda).invokeSuspend(Unit)

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                PujaUiUtils.throwIfFailed(value)
                val worker = this.scope as Worker2
                val continuation = SwitchLambda2(offsetRef, 25)
                // Stored before suspending so that branch 1 can read the worker back after
                // resumption.
                this.scope = worker
                this.label = 1
                val result = GestureDefaults.awaitPointerSlop(worker, startOffset, continuation, this)
                if (result == suspended) return suspended
                // A change with a specified offset means the pointer started dragging
                if ((result as Record?) != null && (offsetRef.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    return ButtonPayload.Drag
                }
                val last = worker.node.currentEvent.changes.last()
                return if (Ids.changedToUp(last)) {
                    last.consume()
                    ButtonPayload.Up
                } else {
                    ButtonPayload.Cancel
                }
            }
            1 -> {
                PujaUiUtils.throwIfFailed(value)
                val worker = this.scope as Worker2
                // Here the resumed value takes the place of the direct result, so the outcome
                // matches branch 0 for the same input.
                if ((value as Record?) != null && (offsetRef.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    return ButtonPayload.Drag
                }
                val last = worker.node.currentEvent.changes.last()
                return if (Ids.changedToUp(last)) {
                    last.consume()
                    ButtonPayload.Up
                } else {
                    ButtonPayload.Cancel
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
