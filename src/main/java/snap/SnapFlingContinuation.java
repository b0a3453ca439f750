/*
 * Holds suspension state for SnapMotion.fling. On resumption, invokeSuspend stores the delivered
 * value and sets the label's sign bit. It then re-enters the static fling method, passing this
 * object as its continuation.
 */
package snap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SnapFlingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SnapMotion snapMotion;
    public SnapFlingContinuation(SnapMotion snapMotion, Continuation continuation) {
        super(continuation);
        this.snapMotion = snapMotion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SnapMotion.fling(this.snapMotion, null, 0F, 0F, null, this);
    }
}
