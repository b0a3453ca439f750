/*
 * Continuation frame for DorreTroController.loadSnapshot. It keeps the resumed result, a resume
 * flag and a saved time across the suspension, then re-enters loadSnapshot with itself as the
 * continuation.
 */
package app.flow13;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Re-enters {@code owner.loadSnapshot} when the suspended call resumes.
 */
public final class RCallContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final DorreTroController owner;

    /**
     * Kept on the frame so that this value survives the suspension point.
     */
    public long time;

    public RCallContinuation(final DorreTroController owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= 0x80000000;
        return owner.loadSnapshot(0L, this);
    }
}
