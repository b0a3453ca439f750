/*
 * Keeps a Mutex2, a key and a step counter while a HomeRepositoryAdapter.loadEntryLocked call is
 * suspended, and resumes it by calling loadEntryLocked with null and itself.
 */
package app.flow7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import sync.Mutex2;

public final class FlowStateG extends ContinuationImpl {
    public Mutex2 step;
    public String key;
    public Object result;
    public int state;
    public final HomeRepositoryAdapter holder;

    public FlowStateG(HomeRepositoryAdapter adapter, Continuation continuation) {
        super(continuation);
        this.holder = adapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting only the sign bit keeps the step number stored in the lower bits.
        this.state |= Integer.MIN_VALUE;
        return holder.loadEntryLocked(null, this);
    }
}
