package app.form.summary;

import coroutines.Continuation2;

import app.font2.CompatHelper;
import app.sdk.InitRequest;

/**
 * Holds suspend state for fetchMappingId so it can resume.
 */
public final class PaymentSuspendContinuationAlt extends Continuation2 {
    public InitRequest L$0;
    public Object result;
    public int label;
    public final CompatHelper owner;

    public PaymentSuspendContinuationAlt(CompatHelper compatHelper, Continuation2 continuation) {
        super(continuation);
        owner = compatHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit marks a resume so fetchMappingId continues its saved state.
        label |= Integer.MIN_VALUE;
        return owner.fetchMappingId(null, this);
    }
}
