/*
 * Keeps the resume result and label for MappingCollector.emit across suspension.
 */
package app.payment2;

import app.dispatch2.MappingCollector;

import kotlin.coroutines.Continuation;

public final class CollectPaymentContinuation extends a80.c_2 {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public CollectPaymentContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and this object, after setting label's sign bit.
        return this.collector.emit(null, this);
    }
}
