/*
 * Holds suspension state for SnapMotion.animate. label records where execution resumes and result
 * holds the value delivered on resumption. block carries the callback across the suspension.
 * invokeSuspend stores the value, flags the label and re-enters animate with this object.
 */
package snap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class SnapAnimateContinuation extends ContinuationImpl {
    public Function1 block;
    public int label;
    public Object result;
    public final SnapMotion snapMotion;
    public SnapAnimateContinuation(SnapMotion snapMotion, Continuation continuation) {
        super(continuation);
        this.snapMotion = snapMotion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption, following the usual Kotlin coroutine
        // convention.
        this.label |= Integer.MIN_VALUE;
        return this.snapMotion.animate(null, 0F, null, this);
    }
}
