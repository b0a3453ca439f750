/*
 * Continuation frame that resumes InstrumentStopCollector.handleStopObserved. It stores the
 * result, sets the sign bit of labelBits, and calls that method again with false and with itself.
 */
package app.mandir;

import kotlin.coroutines.Continuation;

import app.continuation.Continuation2;

public final class ResumeSettingsContinuation extends Continuation2 {
    public String key;
    public Object result;
    public final InstrumentStopCollector owner;
    public int labelBits;

    public ResumeSettingsContinuation(final InstrumentStopCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.handleStopObserved(false, this);
    }
}
