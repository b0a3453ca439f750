/*
 * Holds the resume state of a suspended StateCollector.showTransientMessage call, and when resumed
 * passes itself back to that method.
 */
package app.ui3;

import kotlin.coroutines.Continuation;

public final class PermissionContinuation extends a80.c_2 {
    public Object result;
    public int label;
    public final StateCollector this$0;

    public PermissionContinuation(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null goes in place of the message argument, and this object goes in as the continuation.
        return this.this$0.showTransientMessage(null, this);
    }
}
