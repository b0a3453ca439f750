/*
 * Holds the suspension state of DorreTroQueueStore.clear, including a Mutex2. invokeSuspend saves
 * the resumed value in result, sets the sign bit of state, and calls clear again with this object
 * as the continuation.
 */
package app.dorretro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import sync.Mutex2;

public final class SessionContinuation extends ContinuationImpl {
    public Mutex2 session;
    public Object result;
    public int state;
    public final DorreTroQueueStore owner;

    public SessionContinuation(DorreTroQueueStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // flags the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return owner.clear(this);
    }
}
