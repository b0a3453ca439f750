/*
 * Continuation frame for DorreTroController.applyFling. On resume it stores the incoming result,
 * sets the high bit of labelBits and re-enters applyFling with 0L, null and itself, so that method
 * can continue from the state kept in this frame.
 */
package app.coroutine.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationImpl {
    public final DorreTroController owner;
    public Object savedResult;
    public long savedValue;
    public int labelBits;

    public RetryContinuation(DorreTroController dorreTroController, Continuation continuation) {
        super(continuation);
        this.owner = dorreTroController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        this.labelBits |= 0x80000000;
        return this.owner.applyFling(0L, null, this);
    }
}
