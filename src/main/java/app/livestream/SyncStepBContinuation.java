/*
 * Holds the suspended state of LiveStreamApi.pollLive; invokeSuspend keeps the value it resumes
 * with and re-enters pollLive, passing this frame so the saved state, name and index carry over.
 */
package app.livestream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepBContinuation extends ContinuationImpl {
    public Object savedState;
    public String savedName;
    public int savedIndex;
    public Object result;
    public int label;
    public final LiveStreamApi owner;

    public SyncStepBContinuation(LiveStreamApi owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pollLive(null, this);
    }
}
