/*
 * Holds the suspended state of OrderApi.fetchLanding. On resume it records the delivered value and
 * re-enters fetchLanding with six null arguments and itself as the continuation.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for OrderApi.fetchLanding
public final class SyncContinuation extends ContinuationImpl {
    public Object owner;
    public String token;
    public int state;
    public Object result;
    public int flags;
    public final OrderApi orderApi;

    public SyncContinuation(OrderApi orderApi, Continuation continuation) {
        super(continuation);
        this.orderApi = orderApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption rather than a first call.
        this.flags |= Integer.MIN_VALUE;
        return this.orderApi.fetchLanding(null, null, null, null, null, null, this);
    }
}
