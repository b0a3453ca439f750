/*
 * Coroutine frame that resumes BillingInfo.update; on resume it stores the value, sets the label's
 * sign bit and re-enters update with null and itself.
 */
package app.session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeWithNull extends ContinuationImpl {
    public Object result;
    public int state;

    public final BillingInfo owner;

    public ResumeWithNull(BillingInfo session, Continuation caller) {
        super(caller);
        this.owner = session;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.result = payload;
        this.state |= Integer.MIN_VALUE;
        return this.owner.update(null, this);
    }
}
