package app.experiment;

import a80.c_2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspension state for loadExperiments; delayMillis and scope are kept across suspension.
 */
public final class PollContinuation extends c_2 {
    public final ExperimentCoordinator owner;
    public long delayMillis;
    public Object result;
    public CoroutineScope scope;
    public int state;

    public PollContinuation(ExperimentCoordinator $receiver, c_2 $completion) {
        super($completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        // The null and 0 arguments are fine here because a resumed call reads its saved values
        // from this object.
        return owner.loadExperiments(null, 0L, this);
    }
}
