/*
 * Coroutine frame for the static ScrollController.handleProgress, holding a DragProgress and an
 * InteractionRecord between suspensions.
 */
package app.gesture2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProgressContinuation extends ContinuationImpl {
    public DragProgress progress;
    public p1.InteractionRecord interaction;
    public Object result;
    public int state;

    public final ScrollController owner;

    public ProgressContinuation(ScrollController controller, Continuation caller) {
        super(caller);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        this.result = payload;
        // After the result is stored and the label's sign bit set, handleProgress is re-entered
        // with a null argument and this frame.
        this.state |= Integer.MIN_VALUE;
        return ScrollController.handleProgress(this.owner, null, this);
    }
}
