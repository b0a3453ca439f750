package paywall3;

import app.payment.LiveTeltazaOrder;
import coroutine.Continuation2;

/**
 * Suspension state for placeLiveOrder, holding the request and key across suspension.
 */
public final class LookupContinuation extends Continuation2 {
    public Object result;
    public int state;
    public LiveTeltazaOrder request;
    public String key;
    public final PaywallViewModel2 owner;
    public LookupContinuation(PaywallViewModel2 owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;


        // The sign bit marks a resume so placeLiveOrder continues from its saved label.
        this.state |= Integer.MIN_VALUE;
        return PaywallViewModel2.placeLiveOrder(this.owner, null, this);
    }
}
