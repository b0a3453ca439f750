/*
 * Coroutine frame that resumes OffsetOwner.dispatchScroll, keeping a long delta and the resumed
 * value across suspension.
 */
package app.gesture2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OffsetContinuation extends ContinuationImpl {
    public long delta;
    public Object result;
    public int state;

    public final OffsetOwner owner;

    public OffsetContinuation(OffsetOwner target, Continuation caller) {
        super(caller);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.result = payload;
        this.state |= Integer.MIN_VALUE;
        // After setting the label's sign bit, the method re-enters dispatchScroll with two zero
        // offsets and this frame.
        return this.owner.dispatchScroll(0L, 0L, this);
    }
}
