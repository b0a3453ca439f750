/*
 * Continuation frame for DeeplinkHandler.handleResume. On resume it records the result, ORs the
 * sign bit into labelBits, and passes null and itself back to handleResume.
 */
package app.mandir;

import app.continuation.Continuation2;

public final class ResumeRouteContinuation extends Continuation2 {
    public String key;
    public Object result;
    public int labelBits;
    public final DeeplinkHandler router;

    public ResumeRouteContinuation(final DeeplinkHandler router, final Continuation2 continuation2) {
        super(continuation2);
        this.router = router;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.router.handleResume(null, this);
    }
}
