/*
 * Holds the progress of a suspended CatalogRepositoryAdapter.load call, and resumes it by calling
 * load again with null and itself as the continuation.
 */
package app.flow7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowStateA extends ContinuationImpl {

    public CatalogRepositoryAdapter source;
    public Object result;
    public int state;
    public final CatalogRepositoryAdapter runner;

    public FlowStateA(CatalogRepositoryAdapter adapter, Continuation continuation2) {
        super(continuation2);
        this.runner = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the step number kept in the low bits stays intact.
        this.state |= Integer.MIN_VALUE;
        return this.runner.load(null, this);
    }
}
