/*
 * Keeps the suspended state of LoginStateCollector.onLoginChanged, so that when an awaited result
 * arrives the handler can continue from where it stopped.
 */
package app.experiment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import i90.b_2;
import kotlin.coroutines.Continuation;

public final class PipelineContinuation extends ContinuationImpl {
    public final LoginStateCollector owner;
    public Object result;
    public int state;
    /**
     * session and source keep the coordinator and the b_2 value on this object so they are still
     * there after a suspension.
     */
    public ExperimentCoordinator session;
    public b_2 source;

    public PipelineContinuation(LoginStateCollector $receiver, Continuation $completion) {
        super($completion);
        this.owner = $receiver;
    }

    /**
     * Stores the delivered value and re-enters onLoginChanged, passing null as the first argument
     * and this continuation as the second.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return owner.onLoginChanged(null, this);
    }
}
