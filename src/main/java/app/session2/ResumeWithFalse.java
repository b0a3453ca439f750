/*
 * Coroutine frame that resumes BillingInfo.refresh; on resume it stores the value, sets the
 * label's sign bit and re-enters refresh with false and itself.
 */
package app.session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeWithFalse extends ContinuationImpl {
    public Object result;
    public int state;

    public final BillingInfo owner;

    public ResumeWithFalse(BillingInfo session, Continuation caller) {
        super(caller);
        this.owner = session;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.result = payload;
        this.state |= Integer.MIN_VALUE;
        return this.owner.refresh(false, this);
    }
}
