/*
 * Coroutine frame for the static ReelTextTheme.awaitDrag, keeping a Worker2 scope and an onDrag
 * callback; on resume it re-enters awaitDrag with null, zero and null placeholders plus itself.
 */
package app.gesture2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.pointer.Worker2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettleContinuation extends ContinuationImpl {
    public Worker2 scope;
    public Function1 onDrag;
    public Object result;
    public int state;

    public SettleContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return ReelTextTheme.awaitDrag(null, 0L, null, this);
    }
}
