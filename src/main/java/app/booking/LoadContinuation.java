/*
 * Continuation object for CheckoutRequester.buildCheckout, created with the caller's completion.
 * Apart from result and state, nothing here writes its public fields. Resuming stores the incoming
 * value in result and sets bit 31 of state, not step. It then calls buildCheckout with null and
 * this object.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.List;

public final class LoadContinuation extends ContinuationImpl {
    public final CheckoutRequester handler;
    public int step;

    public Object result;
    public String url;
    public String cacheKey;
    public String name;
    public CheckoutRequester pending;
    public List items;
    public List extras;
    public String label;
    public int state;
    public LoadContinuation(CheckoutRequester handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return handler.buildCheckout(null, this);
    }
}
