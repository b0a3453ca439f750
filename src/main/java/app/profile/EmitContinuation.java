/*
 * Continuation for MappingCollector.emit that saves no locals. On resume it records the value and
 * calls emit again with a null value and itself.
 */
package app.profile;

import app.dispatch2.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

// Continuation state for MappingCollector.emit
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MappingCollector owner;

    public EmitContinuation(MappingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in state flags the resumption.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
