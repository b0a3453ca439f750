/*
 * Keeps the state of a suspended FilteringCollector.emit call. On resume it records the result,
 * sets the sign bit of state and calls emit again with itself as the continuation.
 */
package flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FilteringCollector collector;

    public EmitContinuation(FilteringCollector filteringCollector, Continuation continuation) {
        super(continuation);
        this.collector = filteringCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
