/*
 * Carries the suspended state of ReelsApi.syncReels. One int, one object and one string are saved
 * across suspension, plus the owning ReelsApi for the callback.
 */
package app.network2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public int I$0;
    public Object L$0;
    public String L$1;
    public final ReelsApi this$0;

    public SyncContinuation(ReelsApi owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags label, then re-enters syncReels with null arguments, because the saved fields hold
        // the state.
        this.label |= 0x80000000;
        return this.this$0.syncReels(null, null, null, this);
    }
}
