/*
 * Keeps the key, value and step counters of a suspended HomeRepositoryAdapter.loadEntry call, and
 * on resume re-enters loadEntry with a null argument and itself as the continuation.
 */
package app.flow7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowHolder extends ContinuationImpl{
    public String key;
    public Object value;
    public Object result;
    public int state2;
    public int state;
    public final HomeRepositoryAdapter holder;

    public FlowHolder(HomeRepositoryAdapter adapter, Continuation continuation) {
        super(continuation);
        this.holder = adapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so a stored step of 1 becomes
        // 0x80000001 and its low bits survive.
        this.state2 |= Integer.MIN_VALUE;
        return HomeRepositoryAdapter.loadEntry(holder, null, this);
    }
}
