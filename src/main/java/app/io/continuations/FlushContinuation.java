/*
 * Saves only the channel of a suspended LanvomexContent.e call, along with the resume value and
 * the label.
 */
package app.io.continuations;

import kotlin.coroutines.Continuation;

public final class FlushContinuation extends a80.c_2 {
    public io.ktor.utils.io.t_2 channel;
    public Object result;
    public int label;

    public FlushContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before LanvomexContent.e is called again with a null first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return LanvomexContent.e(null, this);
    }
}
