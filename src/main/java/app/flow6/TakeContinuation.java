package app.flow6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries the suspended state of OfflineMusicRepository.fetchSongPage: the incoming result, the
 * label and the owning repository. No locals are saved.
 */
public final class TakeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OfflineMusicRepository this$0;

    public TakeContinuation(OfflineMusicRepository owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags label, then re-enters with page argument 0, because the real state is restored
        // from this object.
        this.label |= 0x80000000;
        return this.this$0.fetchSongPage(0, this);
    }
}
