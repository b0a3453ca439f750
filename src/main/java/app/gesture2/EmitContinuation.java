/*
 * Coroutine frame for the static BridgeContext.settle; on resume it stores the value, sets the
 * label's sign bit and re-enters settle with null placeholders and itself.
 */
package app.gesture2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public EmitContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return BridgeContext.settle(null, null, this);
    }
}
