/*
 * Holds suspension state for SnapMotion.computeSnap. On resumption, invokeSuspend records the
 * delivered value and sets the label's sign bit. It then calls computeSnap again with this object
 * as its continuation.
 */
package snap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SnapOffsetContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SnapMotion snapMotion;
    public SnapOffsetContinuation(SnapMotion snapMotion, Continuation continuation) {
        super(continuation);
        this.snapMotion = snapMotion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.snapMotion.computeSnap(null, 0F, null, this);
    }
}
