package app.experiment;

import a80.c_2;

/**
 * Suspension state for loadFromCache; resuming re-enters loadFromCache with this object.
 */
public final class RefreshContinuation extends c_2 {
    public final ExperimentRepository owner;
    public Object result;
    public int state;

    public RefreshContinuation(ExperimentRepository $receiver, c_2 $completion) {
        super($completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return owner.loadFromCache(this);
    }
}
