/*
 * Carries PaywallViewModel2.placeLiveOrder's state across suspension, with the saved order request
 * and key. On resume it records the result, sets the sign bit of state and calls placeLiveOrder
 * again with itself and a null second argument.
 */
package paywall3;

import app.payment.LiveTeltazaOrder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LookupContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public LiveTeltazaOrder request;
    public String key;
    public final PaywallViewModel2 owner;
    public LookupContinuation(PaywallViewModel2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;


        // Only the sign bit changes. For example, state 2 becomes Integer.MIN_VALUE | 2.
        this.state |= Integer.MIN_VALUE;
        return PaywallViewModel2.placeLiveOrder(this.owner, null, this);
    }
}
