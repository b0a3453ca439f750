/*
 * Keeps the resume point of a suspended DistinctCollector.emit call. When resumed, it calls emit
 * again on the same collector with a null value and this continuation.
 */
package app.di2;

import app.batch.DistinctCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Suspend state for {@link DistinctCollector#emit}.
 */
public final class EmitContinuation extends ContinuationImpl {
    public final DistinctCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(DistinctCollector collector, Continuation continuation) {
        this.collector = collector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks the resume, while the low bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
