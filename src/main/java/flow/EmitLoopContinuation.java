/*
 * Holds the suspended state of a FilteringCollector.emit call. When resumed it saves the result,
 * sets the sign bit of state and re-enters emit, passing itself as the continuation.
 */
package flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitLoopContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FilteringCollector collector;

    public EmitLoopContinuation(FilteringCollector filteringCollector, Continuation continuation) {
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
