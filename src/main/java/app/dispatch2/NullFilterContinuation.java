/*
 * Resumption frame for MappingCollector.emit: on resume it stores the value, sets the sign bit of
 * its label, and calls emit again with a null value and itself.
 */
package app.dispatch2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NullFilterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public NullFilterContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override // app.state5.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
