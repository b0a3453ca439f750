/*
 * Continuation object for PinCodeValidator.validatePinCode, built around the caller's completion.
 * On resumption, invokeSuspend stores the incoming value in result, marks flags, and re-enters
 * validatePinCode with null for all four other arguments and itself as the continuation. Apart
 * from result and flags, nothing here writes its public fields.
 */
package app.booking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.Map;
import lorvirel.LorviRelSchema;

public final class DetailContinuation extends ContinuationImpl {
    public final PinCodeValidator handler;
    public int flags;

    public Object result;
    public String title;
    public Map params;
    public LorviRelSchema profile;
    public DetailContinuation(PinCodeValidator handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE only turns on bit 31; the lower bits of flags are kept.
        this.flags |= Integer.MIN_VALUE;
        return handler.validatePinCode(null, null, null, null, this);
    }
}
