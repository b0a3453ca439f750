/*
 * Resumption point for FcmTokenHandler.onNewToken. It keeps the resumed result, sets the top bit
 * of state and calls onNewToken again with a null first argument and itself, so that call can read
 * the fields held here.
 */
package payment.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StatusPollContinuation extends ContinuationImpl {

    public String orderId;

    public Object result;

    public final FcmTokenHandler owner;

    public int state;

    public StatusPollContinuation(FcmTokenHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        state |= 0x80000000;
        return owner.onNewToken(null, this);
    }
}
