/*
 * Resumption frame for FlowTableFilter.collect: it stores the resume value and a label, and keeps
 * a flow and a collector reference across the suspension. On resume it calls collect again with
 * itself.
 */
package app.dispatch2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowTableFilter savedFlow;
    public FlowCollector savedCollector;
    public final FlowTableFilter owner;

    public CollectorContinuation(FlowTableFilter flowTableFilter, Continuation continuation) {
        super(continuation);
        this.owner = flowTableFilter;
    }

    @Override // app.state5.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resume before collect is re-entered.
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
