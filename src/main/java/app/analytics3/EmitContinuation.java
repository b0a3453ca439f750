/*
 * Resumption frame for a suspended MappingCollector.emit call. On resume it saves the value in
 * result, marks label, and re-enters emit with a null value and itself, so emit continues from
 * this saved frame.
 */
package app.analytics3;

import app.continuations.Continuation2;
import app.dispatch2.MappingCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation
extends Continuation2 {
    public int label;
    public Object result;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
