/*
 * Carries PaywallViewModel2.buildPlacedOrder's state across suspension: the last result, a state
 * word and saved locals (headers, url, key, items, token, flag). On resume it stores the result,
 * sets the sign bit of state and calls buildPlacedOrder again with itself and a null second
 * argument.
 */
package paywall3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.List;
import java.util.Map;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PaywallViewModel2 owner;
    public Map headers;
    public String url;
    public String key;
    public List items;
    public String token;
    public boolean flag;
    public FetchContinuation(PaywallViewModel2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;




        // Sets the sign bit and keeps the low bits. For example, state 1 becomes Integer.MIN_VALUE
        // | 1.
        this.state |= Integer.MIN_VALUE;
        return PaywallViewModel2.buildPlacedOrder(this.owner, null, this);
    }
}
