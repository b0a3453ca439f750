/*
 * Holds resumption state for fetchBitmap: on resume it stores the result, sets the sign bit of
 * label and calls fetchBitmap again with itself.
 */
package app.components;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResolveContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ResolveContinuation(Continuation completion) {
        super(completion);
    }

    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return RiveStoryCircleKt.fetchBitmap(null, null, this);
    }
}
