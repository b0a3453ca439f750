/*
 * Resumption object for a suspending emit call: it keeps the resumed value and a label, then calls
 * the emitter's emit again, passing itself as continuation.
 */
package app.cart;

import app.flow.FlowEmitter;
import kotlin.coroutines.Continuation;

public final class FlowEmitStateMachine extends a80.c_2 {
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ FlowEmitter emitter;

    public FlowEmitStateMachine(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label gets its sign bit set before emit is entered again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
