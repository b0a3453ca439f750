/*
 * Holds the suspension state of DorreTroQueueStore.addPendingCompletedRiv: a held Mutex, a tag, an
 * index and a count. invokeSuspend records the resumed value, sets the sign bit of state, and
 * calls the method again with null, 0 and this object.
 */
package app.dorretro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

public final class IndexedContinuation extends ContinuationImpl {
    public Mutex lock;
    public String tag;
    public int index;
    public int count;
    public Object result;
    public int state;
    public final DorreTroQueueStore owner;

    public IndexedContinuation(DorreTroQueueStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // flags the call as a resumption
        state |= Integer.MIN_VALUE;
        return owner.addPendingCompletedRiv(null, 0, this);
    }
}
