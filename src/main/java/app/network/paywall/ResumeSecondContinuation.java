/*
 * Holds the suspended state of PaywallClient.placeOrder, mirroring the fetchPaywall continuation
 * but re-entering placeOrder on resume.
 */
package app.network.paywall;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeSecondContinuation extends ContinuationImpl {
    public final PaywallClient owner;
    public Object state;
    public String tag;
    public int label;
    public Object result;
    public int resultFlags;

    public ResumeSecondContinuation(final PaywallClient caller, final Continuation continuation) {
        super(continuation);
        this.owner = caller;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        // Only the continuation is meaningful here; the null first argument carries no data.
        return this.owner.placeOrder(null, this);
    }
}
