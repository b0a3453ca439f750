/*
 * Holds the progress of a suspended CatalogRepositoryAdapter.store call, and resumes it by calling
 * store with two nulls and itself as the continuation.
 */
package app.flow7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowStateD extends ContinuationImpl {
    public CatalogRepositoryAdapter source;
    public Object result;
    public int state;
    public final CatalogRepositoryAdapter runner;

    public FlowStateD(CatalogRepositoryAdapter adapter, Continuation continuation2) {
        super(continuation2);
        this.runner = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the step number in the low bits is kept.
        this.state |= Integer.MIN_VALUE;
        return this.runner.store(null, null, this);
    }
}
