/*
 * Resume frame for LiveStreamApi.fetchMenu: fields keep the locals across a suspension, and
 * invokeSuspend stores the incoming value, flags label as a resumption and calls fetchMenu again
 * with itself.
 */
package app.livestream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepCContinuation extends ContinuationImpl {
    public Object savedState;
    public String savedName;
    public int savedIndex;
    public Object result;
    public int label;
    public final LiveStreamApi owner;

    public SyncStepCContinuation(LiveStreamApi owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchMenu(null, this);
    }
}
