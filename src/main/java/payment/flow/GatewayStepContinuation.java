/*
 * Resumption point for FcmTokenHandler.fetchToken. It stores the resumed result, sets bit
 * 0x80000000 of state while keeping the lower bits, and calls fetchToken again with itself as the
 * continuation.
 */
package payment.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GatewayStepContinuation extends ContinuationImpl {

    public String orderId;

    public Object result;

    public int state;

    public final FcmTokenHandler owner;

    public GatewayStepContinuation(FcmTokenHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        state |= 0x80000000;
        return owner.fetchToken(this);
    }
}
