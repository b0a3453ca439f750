/*
 * Holds the saved state of CoinBalanceSyncer.syncBalance: result and label persist between
 * suspensions. On resume, invokeSuspend stores the new result, sets label's sign bit, and calls
 * syncBalance again with this same object.
 */
package app.coins;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ServiceSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoinBalanceSyncer this$0;

    public ServiceSuspendContinuation(CoinBalanceSyncer coinBalanceSyncer, Continuation continuation) {
        super(continuation);
        this.this$0 = coinBalanceSyncer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncBalance(this);
    }
}
