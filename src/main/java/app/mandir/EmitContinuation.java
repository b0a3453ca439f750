/*
 * Continuation object for a suspended MappingCollector.emit call. On resume it stores the result,
 * sets the top bit of label, and calls emit again with a null value and itself.
 */
package app.mandir;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.dispatch2.MappingCollector;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector this$0;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
