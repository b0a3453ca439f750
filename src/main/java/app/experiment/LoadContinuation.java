package app.experiment;

import a80.c_2;

/**
 * Suspension state for fetchRemote; resuming re-enters fetchRemote with this object.
 */
public final class LoadContinuation extends c_2 {
    public final ExperimentRepository owner;
    public Object result;
    public int state;

    public LoadContinuation(ExperimentRepository $receiver, c_2 $completion) {
        super($completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return owner.fetchRemote(this);
    }
}
