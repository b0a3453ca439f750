/*
 * Continuation frame for GodsScreenPresenter.fetchProfile. On resume it stores the result, sets
 * the sign bit of labelBits, and calls fetchProfile again with itself.
 */
package app.mandir;

import app.continuation.Continuation2;

public final class ResumeServiceContinuation extends Continuation2 {
    public Object result;
    public int labelBits;
    public final GodsScreenPresenter owner;

    public ResumeServiceContinuation(final GodsScreenPresenter owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchProfile(this);
    }
}
