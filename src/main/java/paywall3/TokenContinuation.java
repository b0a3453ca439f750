/*
 * Carries fetchStoreInfo's state across suspension, with a saved UserStatsUser session. On resume
 * it stores the result, sets the sign bit of state and calls owner.fetchStoreInfo again with
 * itself as the only argument.
 */
package paywall3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import profile.response.UserStatsUser;

public final class TokenContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final PaywallViewModel2 owner;
    public UserStatsUser session;
    public TokenContinuation(PaywallViewModel2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;


        // Only the sign bit is added. For example, state 0 becomes Integer.MIN_VALUE.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchStoreInfo(this);
    }
}
