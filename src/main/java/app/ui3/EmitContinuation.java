/*
 * Continuation for a suspended FilterFlowCollector.emit call. On resume it stores the value in
 * result, flags label and re-enters emit with itself, so emit can continue from the state saved in
 * this object.
 */
package app.ui3;

import kotlin.coroutines.Continuation;

import app.flow2.FilterFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final FilterFlowCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(FilterFlowCollector filterFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = filterFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sets the sign bit of the label before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
