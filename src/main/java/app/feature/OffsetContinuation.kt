package app.feature

import kotlin.coroutines.jvm.internal.ContinuationImpl as Continuation2
import app.pointer.Worker2
import app.ui.EventSink
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Holds the locals and offset of awaitOffsetDrag across suspension points.
 */
class OffsetContinuation(
    continuation: Continuation<Any?>?,
) : Continuation2(continuation) {
    var scope: Worker2? = null
    var state: EventSink? = null
    var offsetRef: Ref.LongRef? = null
    var offset: Long = 0L
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Setting the high bit tells awaitOffsetDrag this is a resume, not a fresh call.
        label = label or Int.MIN_VALUE
        return ErrorType.awaitOffsetDrag(null, null, null, 0, this)
    }
}
