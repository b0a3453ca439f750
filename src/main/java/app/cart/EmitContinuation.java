/*
 * Holds the resumption state of a suspended MappingCollector.emit call: it keeps the resumed
 * result and a label, then re-enters emit with itself.
 */
package app.cart;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.dispatch2.MappingCollector;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final MappingCollector owner;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as a resumption and shares the int with the label bits.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
