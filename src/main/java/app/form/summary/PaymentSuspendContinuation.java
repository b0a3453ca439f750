package app.form.summary;

import coroutines.Continuation2;

import app.font2.CompatHelper;
import app.sdk.InitRequest;

/**
 * Holds suspend state for getOrCreateMappingId so it can resume.
 */
public final class PaymentSuspendContinuation extends Continuation2 {
    public InitRequest L$0;
    public Object result;
    public int label;
    public final CompatHelper owner;

    public PaymentSuspendContinuation(CompatHelper compatHelper, Continuation2 continuation) {
        super(continuation);
        owner = compatHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit tells the resumed call it is resuming, not starting fresh.
        label |= Integer.MIN_VALUE;
        // Null first argument; the call reads its state from this continuation.
        return owner.getOrCreateMappingId(null, this);
    }
}
