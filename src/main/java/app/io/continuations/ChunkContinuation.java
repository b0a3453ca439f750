/*
 * Keeps the source, the reader, the writer and the two long counters of a suspended
 * ChunkTransfer.a call so that the call can resume.
 */
package app.io.continuations;

import io.ktor.utils.io.e1_2;
import io.ktor.utils.io.p0_2;

import kotlin.coroutines.Continuation;

public final class ChunkContinuation extends a80.c_2 {
    public s90.a_2 source;
    public e1_2 reader;
    public p0_2 writer;
    public long count;
    public long total;
    public Object result;
    public int label;

    public ChunkContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume this stores the incoming value, sets the top bit of label, and calls
        // ChunkTransfer.a with nulls and 0L plus this object.
        this.label |= Integer.MIN_VALUE;
        return ChunkTransfer.a(null, null, null, null, 0L, this);
    }
}
