/*
 * Holds the suspended state of OrderApi.placeOrder. On resume it stores the delivered value and
 * calls placeOrder again with a null first argument and itself, so anything placeOrder needs to
 * continue must already be in these fields.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for OrderApi.placeOrder
public final class RetryContinuation extends ContinuationImpl {
    public Object owner;
    public String token;
    public int state;
    public Object result;
    public int flags;
    public final OrderApi orderApi;

    public RetryContinuation(OrderApi orderApi, Continuation continuation) {
        super(continuation);
        this.orderApi = orderApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this instance as resumed rather than fresh.
        this.flags |= Integer.MIN_VALUE;
        return this.orderApi.placeOrder(null, this);
    }
}
