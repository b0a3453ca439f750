/*
 * Keeps the suspended state of RewardEventCollector.handleCoinReward, so that when an awaited
 * result arrives the handler can carry on from where it stopped.
 */
package app.reward.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.messages.CoinRewardUpdate;
import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl {
    /**
     * index, count, done and request keep loop and request values on this object so the handler
     * still has them after a suspension.
     */
    public int index;
    public final RewardEventCollector owner;
    public int count;
    public boolean done;
    public CoinRewardUpdate request;
    public Object result;
    public int state;

    public SyncContinuation(RewardEventCollector $receiver, Continuation $completion) {
        super($completion);
        this.owner = $receiver;
    }

    /**
     * Stores the delivered value and re-enters handleCoinReward, passing null as the first
     * argument and this continuation as the second.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return owner.handleCoinReward(null, this);
    }
}
