/*
 * Coroutine frame that resumes BannerResult.handleChange, keeping the resumed value and a label
 * across suspension.
 */
package app.gesture2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChangeContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final BannerResult owner;

    public ChangeContinuation(BannerResult receiver, Continuation completion) {
        super(completion);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The label's sign bit is set before re-entry, and handleChange gets null placeholder
        // arguments with this frame as its continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.handleChange(null, null, this);
    }
}
