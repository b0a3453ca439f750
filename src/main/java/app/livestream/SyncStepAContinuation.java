/*
 * Resume frame for LiveStreamApi.fetchStream, keeping its state, name and index across a
 * suspension.
 */
package app.livestream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepAContinuation extends ContinuationImpl {
    public Object savedState;
    public String savedName;
    public int savedIndex;
    public Object result;
    public int label;
    public final LiveStreamApi owner;

    public SyncStepAContinuation(LiveStreamApi owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchStream this frame is being resumed; the low bits still
        // hold the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchStream(null, null, null, this);
    }
}
