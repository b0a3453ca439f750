package snap;

import app.state5.Continuation2;

public final class SnapFlingContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final SnapMotion snapMotion;
    public SnapFlingContinuation(SnapMotion snapMotion, Continuation2 continuation) {
        super(continuation);
        this.snapMotion = snapMotion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so that fling resumes from the label stored here rather than starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return SnapMotion.fling(this.snapMotion, null, 0F, 0F, null, this);
    }
}
