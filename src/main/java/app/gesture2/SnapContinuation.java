/*
 * Coroutine frame for the static Fetcher.awaitEvent, keeping a Worker2 scope and a
 * PointerEventPass; on resume it sets the label's sign bit and re-enters awaitEvent with two null
 * placeholders and itself.
 */
package app.gesture2;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerEventPass;
import app.pointer.Worker2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapContinuation extends ContinuationImpl {
    public Worker2 scope;
    public PointerEventPass pass;
    public Object result;
    public int state;

    public SnapContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return Fetcher.awaitEvent(null, null, this);
    }
}
