/*
 * Resumption frame for Flow2.collect: it stores the resume value and a label, and keeps a
 * ContextHolder across the suspension. On resume it calls collect again, passing null and itself.
 */
package app.dispatch2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.worker.ContextHolder;

public final class FlowCollectContinuation extends ContinuationImpl {
    public ContextHolder savedFlow;
    public Object result;
    public int label;
    public final Flow2 owner;

    public FlowCollectContinuation(Flow2 flow2, Continuation continuation) {
        super(continuation);
        this.owner = flow2;
    }

    @Override // app.state5.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
