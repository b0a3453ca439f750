/*
 * Holds the suspended state of BhaktiPagingSource.load. On resume it records the result, sets the
 * sign bit of state and calls load again with itself as the continuation.
 */
package bhakti;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public int state;
    public final BhaktiPagingSource source;

    public RunContinuation(BhaktiPagingSource bhaktiPagingSource, ContinuationImpl continuation) {
        super(continuation);
        this.source = bhaktiPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
