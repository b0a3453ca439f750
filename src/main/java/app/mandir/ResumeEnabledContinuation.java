/*
 * Continuation frame for VisibilityEmitter.refreshWhenVisible. On resume it stores the result, ORs
 * the sign bit into labelBits, and calls that method again with false and with itself.
 */
package app.mandir;

import kotlin.coroutines.Continuation;

import app.continuation.Continuation2;

public final class ResumeEnabledContinuation extends Continuation2 {
    public Object result;
    public final VisibilityEmitter owner;
    public int labelBits;

    public ResumeEnabledContinuation(final VisibilityEmitter owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.refreshWhenVisible(false, this);
    }
}
