/*
 * Saves the progress of a suspended CatalogRepositoryAdapter.reload call, and on resume calls
 * reload again with itself as the continuation.
 */
package app.flow7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowStateC extends ContinuationImpl {
    public CatalogRepositoryAdapter source;
    public Object result;
    public int state;
    public final CatalogRepositoryAdapter runner;

    public FlowStateC(CatalogRepositoryAdapter adapter, Continuation continuation2) {
        super(continuation2);
        this.runner = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit leaves the step number in the lower bits as it was.
        this.state |= Integer.MIN_VALUE;
        return this.runner.reload(this);
    }
}
