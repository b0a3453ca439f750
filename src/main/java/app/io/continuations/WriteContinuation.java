/*
 * Saves the source of a suspended ChunkTransfer.d call.
 */
package app.io.continuations;

import kotlin.coroutines.Continuation;

public final class WriteContinuation extends a80.c_2 {
    public s90.a_2 source;
    public Object result;
    public int label;

    public WriteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // ChunkTransfer.d is re-entered with null for both leading arguments and this object last.
        return ChunkTransfer.d(null, null, this);
    }
}
