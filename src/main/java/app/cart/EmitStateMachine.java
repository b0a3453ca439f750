/*
 * Resumption object for a suspending emit call: it stores the resumed value and a label, then
 * calls the emitter's emit again, passing itself.
 */
package app.cart;

import app.flow.FlowEmitter;
import kotlin.coroutines.Continuation;

public final class EmitStateMachine extends a80.c_2 {
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ FlowEmitter emitter;

    public EmitStateMachine(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before emit runs again with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
