/*
 * Carries the suspended state of OfflineMusicRepository.resolveSongUrl. It keeps one string in L$0
 * and the owning repository so resumption can call back into it.
 */
package app.flow6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String L$0;
    public final OfflineMusicRepository this$0;

    public CollectContinuation(OfflineMusicRepository owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags label, then re-enters with a null argument, because the saved fields carry the
        // state.
        this.label |= 0x80000000;
        return this.this$0.resolveSongUrl(null, this);
    }
}
