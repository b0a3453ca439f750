/*
 * Continuation frame for InstrumentStopCollector.handleStopObserved. On resume it stores the
 * result, sets the top bit of labelBits, and calls that method again with false and with itself.
 */
package app.mandir;

import kotlin.coroutines.Continuation;

import app.continuation.Continuation2;

public final class ResumeCancelContinuation extends Continuation2 {
    public String key;
    public Object result;
    public final InstrumentStopCollector owner;
    public int labelBits;

    public ResumeCancelContinuation(final InstrumentStopCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Integer.MIN_VALUE has only the sign bit set, so the OR leaves the lower bits of
        // labelBits as they were.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.handleStopObserved(false, this);
    }
}
