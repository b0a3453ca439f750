/*
 * Continuation frame for DorreTroController.loadRange. It carries the resumed result, a resume
 * flag and two saved times across the suspension, then calls loadRange again with itself.
 */
package app.flow13;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Re-enters {@code owner.loadRange} when the suspended call resumes.
 */
public final class SCallContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final DorreTroController owner;

    /**
     * The time fields live on the frame so that both values survive the suspension point.
     */
    public long firstTime;

    public long secondTime;

    public SCallContinuation(final DorreTroController owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= 0x80000000;
        return owner.loadRange(0L, 0L, this);
    }
}
