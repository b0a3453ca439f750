/*
 * Continuation that DistinctCollector.emit uses to suspend and resume: it keeps the collector, the
 * resumed result and a label, and on resumption calls emit again passing itself.
 */
package app.batch;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for the collector's suspending {@code emit} call. */
public final class FlowEmitContinuation extends ContinuationImpl {

    public final DistinctCollector collector;
    public Object result;
    public int label;

    public FlowEmitContinuation(DistinctCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
