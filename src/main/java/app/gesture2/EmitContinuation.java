package app.gesture2;

import kotlin.coroutines.Continuation;

import app.state5.Continuation2;

public final class EmitContinuation extends Continuation2 {
    public Object result;
    public int state;

    public EmitContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        // Each resume sets the sign bit of state and re-enters settle with two nulls and this
        // frame.
        return BridgeContext.settle(null, null, this);
    }
}
