/*
 * Holds resumption state for loadStoryImage. holder and name survive suspension, and on resume the
 * result is stored, the sign bit of label is set and loadStoryImage is re-entered with this
 * continuation.
 */
package app.components;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ViewModelContinuation extends ContinuationImpl {
    public ViewModelHolder holder;
    public String name;
    public Object result;
    public int label;

    public ViewModelContinuation(Continuation completion) {
        super(completion);
    }

    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return RiveStoryCircleKt.loadStoryImage(null, null, null, this);
    }
}
