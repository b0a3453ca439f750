/*
 * Keeps the suspended state of RewardsController.refreshBalance, so that when the awaited value
 * arrives the balance refresh can carry on from where it stopped.
 */
package app.reward.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public final RewardsController owner;
    public Object result;
    public int state;

    public FetchContinuation(RewardsController $receiver, Continuation $completion) {
        super($completion);
        this.owner = $receiver;
    }

    /**
     * refreshBalance is static, so the owner is passed in explicitly along with this continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return RewardsController.refreshBalance(owner, this);
    }
}
