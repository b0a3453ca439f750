/*
 * Keeps the suspended state of ExperimentCoordinator.loadExperiments, so that when an awaited
 * result arrives the polling call can continue from where it stopped.
 */
package app.experiment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PollContinuation extends ContinuationImpl {
    public final ExperimentCoordinator owner;
    /**
     * delayMillis and scope are kept on this object so they are still there after each suspension.
     */
    public long delayMillis;
    public Object result;
    public CoroutineScope scope;
    public int state;

    public PollContinuation(ExperimentCoordinator $receiver, Continuation $completion) {
        super($completion);
        this.owner = $receiver;
    }

    /**
     * Stores the delivered value and re-enters loadExperiments with null, 0L and this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return owner.loadExperiments(null, 0L, this);
    }
}
