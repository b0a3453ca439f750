/*
 * Keeps the suspended state of ExperimentCoordinator.fetchExperiments across suspensions, so that
 * when a result arrives the call can carry on from where it stopped.
 */
package app.experiment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import app.ui6.ApiStateSuccess;

public final class LockedContinuation extends ContinuationImpl {
    /**
     * count, lockIndex, mutex and entry keep values that fetchExperiments needs again after
     * resuming, because plain locals are lost once the call suspends.
     */
    public int count;
    public int lockIndex;
    public final ExperimentCoordinator owner;
    public Mutex mutex;
    public ApiStateSuccess entry;
    public Object result;
    public int state;

    public LockedContinuation(ExperimentCoordinator $receiver, Continuation $completion) {
        super($completion);
        this.owner = $receiver;
    }

    /**
     * fetchExperiments is static, so the owner is passed in explicitly along with this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return ExperimentCoordinator.fetchExperiments(this.owner, this);
    }
}
