/*
 * Saves the channel, the source, a long count and four int positions of a suspended
 * LanvomexContent.d call.
 */
package app.io.continuations;

import kotlin.coroutines.Continuation;

public final class ReadLoopContinuation extends a80.c_2 {
    public io.ktor.utils.io.t_2 channel;
    public r90.k_2 source;
    public long count;
    public int offset;
    public int length;
    public int index;
    public int remaining;
    public Object result;
    public int label;

    public ReadLoopContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resume value is stored and the top bit of label is set, then LanvomexContent.d runs
        // again with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return LanvomexContent.d(null, this);
    }
}
