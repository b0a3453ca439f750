/*
 * Stores the channel, the writer, a Throwable cause and two long counts for a suspended
 * LanvomexContent.b call.
 */
package app.io.continuations;

import io.ktor.utils.io.p0_2;

import kotlin.coroutines.Continuation;

public final class CopyContinuation extends a80.c_2 {
    public io.ktor.utils.io.t_2 channel;
    public p0_2 writer;
    public Throwable cause;
    public long count;
    public long total;
    public Object result;
    public int label;

    public CopyContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This object is passed as the first argument to LanvomexContent.b, and the two trailing
        // arguments are null.
        return LanvomexContent.b(this, null, null);
    }
}
