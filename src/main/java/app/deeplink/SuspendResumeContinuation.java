/*
 * Holds the saved state for AppsFlyerDeeplink.initCustomerUserId. On resume, invokeSuspend stores
 * the result, sets label's sign bit, and re-enters the static method with owner and this same
 * object.
 */
package app.deeplink;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppsFlyerDeeplink owner;

    public SuspendResumeContinuation(AppsFlyerDeeplink appsFlyerDeeplink, Continuation continuation) {
        super(continuation);
        this.owner = appsFlyerDeeplink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppsFlyerDeeplink.initCustomerUserId(this.owner, this);
    }
}
