/*
 * Saves the writer, the byte array, the offset, the length and the count of a suspended
 * LanvomexContent.a call between resumptions.
 */
package app.io.continuations;

import io.ktor.utils.io.p0_2;

import kotlin.coroutines.Continuation;

public final class ByteCopyContinuation extends a80.c_2 {
    public p0_2 writer;
    public byte[] bytes;
    public int offset;
    public int length;
    public int count;
    public Object result;
    public int label;

    public ByteCopyContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before the call is re-entered, and the call gets null and 0
        // for its own arguments.
        this.label |= Integer.MIN_VALUE;
        return LanvomexContent.a(null, null, 0, 0, this);
    }
}
