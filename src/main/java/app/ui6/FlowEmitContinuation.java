/*
 * Holds the suspended state of its p_2 receiver's emit method, keeping only the latest result and
 * the resume label.
 */
package app.ui6;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final androidx.room.p_2 this$0;

    public FlowEmitContinuation(androidx.room.p_2 $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resume, and emit is called again with a null value plus
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
