/*
 * Holds the suspended state of PaywallClient.fetchPaywall and re-enters it with this object when
 * the coroutine resumes.
 */
package app.network.paywall;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeFirstContinuation extends ContinuationImpl {
    public final PaywallClient owner;
    public Object state;
    public String tag;
    public int label;
    public Object result;
    public int resultFlags;

    public ResumeFirstContinuation(final PaywallClient caller, final Continuation continuation) {
        super(continuation);
        this.owner = caller;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, the same 0x80000000 mark the other
        // continuations use.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.fetchPaywall(null, this);
    }
}
