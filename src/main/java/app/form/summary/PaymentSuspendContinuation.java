/*
 * Coroutine continuation for CompatHelper.getOrCreateMappingId: it keeps the suspended call's
 * state in public fields the owner can read, and on resume calls that method again with itself.
 */
package app.form.summary;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import app.font2.CompatHelper;
import app.sdk.InitRequest;

public final class PaymentSuspendContinuation extends ContinuationImpl {
    public InitRequest L$0;
    public Object result;
    public int label;
    public final CompatHelper owner;

    public PaymentSuspendContinuation(CompatHelper compatHelper, Continuation continuation) {
        super(continuation);
        owner = compatHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit is set, so the lower bits of the label keep their value; the call then
        // re-enters with null as its first argument.
        label |= Integer.MIN_VALUE;
        return owner.getOrCreateMappingId(null, this);
    }
}
