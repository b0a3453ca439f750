/*
 * Holds the source of a suspended ChunkTransfer.b call across resumption.
 */
package app.io.continuations;

import java.io.EOFException;

import kotlin.coroutines.Continuation;

public final class SkipContinuation extends a80.c_2 {
    public b60.c_2 source;
    public Object result;
    public int label;

    public SkipContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws EOFException, u60.a_2 {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entering ChunkTransfer.b may throw EOFException or u60.a_2, and either one passes
        // straight out of invokeSuspend.
        return ChunkTransfer.b(null, this);
    }
}
