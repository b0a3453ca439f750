package app.dorretro;

import continuation.Continuation2;
import app.dispatch2.MutableStateFlow2;

import kotlinx.coroutines.sync.Mutex;

/**
 * Saved state for load: the held lock, the target state flow and the step reached, so a resume
 * continues mid-load.
 */
public final class LockedStepContinuation extends Continuation2 {
    public Mutex lock;
    public MutableStateFlow2 scope;
    public Object result;
    public int state;
    public int step;
    public final DorreTroQueueStore owner;

    public LockedStepContinuation(DorreTroQueueStore owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // flags the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
