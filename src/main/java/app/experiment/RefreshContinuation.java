/*
 * Keeps the suspended state of ExperimentRepository.loadFromCache, so that when the awaited value
 * arrives the call can carry on from where it stopped.
 */
package app.experiment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends ContinuationImpl {
    public final ExperimentRepository owner;
    public Object result;
    public int state;

    public RefreshContinuation(ExperimentRepository $receiver, Continuation $completion) {
        super($completion);
        this.owner = $receiver;
    }

    /**
     * Stores the delivered value, then re-enters loadFromCache with this same continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return owner.loadFromCache(this);
    }
}
