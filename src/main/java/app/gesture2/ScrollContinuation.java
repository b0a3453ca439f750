/*
 * Coroutine frame for the static ScrollController.awaitReady; on resume it stores the value, sets
 * the label's sign bit and re-enters awaitReady with the owner and itself.
 */
package app.gesture2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ScrollContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final ScrollController owner;

    public ScrollContinuation(ScrollController controller, Continuation caller) {
        super(caller);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.result = payload;
        this.state |= Integer.MIN_VALUE;
        return ScrollController.awaitReady(this.owner, this);
    }
}
