/*
 * Holds the suspension state of DorreTroQueueStore.load: a Mutex, a MutableStateFlow and a step
 * counter. invokeSuspend saves the resumed value in result, sets the sign bit of state, and calls
 * load again with this object as the continuation.
 */
package app.dorretro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.sync.Mutex;

public final class LockedStepContinuation extends ContinuationImpl {
    public Mutex lock;
    public MutableStateFlow scope;
    public Object result;
    public int state;
    public int step;
    public final DorreTroQueueStore owner;

    public LockedStepContinuation(DorreTroQueueStore owner, Continuation completion) {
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
