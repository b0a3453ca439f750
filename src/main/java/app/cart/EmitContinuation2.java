/*
 * Resumes MappingCollector.emit after a suspension. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label, and re-enters emit with a null value and itself as the
 * continuation.
 */
package app.cart;

import app.dispatch2.MappingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends ContinuationImpl {
    public int label;
    public final MappingCollector outer;
    public Object result;

    public EmitContinuation2(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.outer = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
