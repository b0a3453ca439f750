/*
 * Keeps the channel, the source, the header, the current line, the part and the index of a
 * suspended ComparatorAdapter.e call.
 */
package app.io.continuations;

import kotlin.coroutines.Continuation;

public final class TextContinuation extends a80.c_2 {
    public io.ktor.utils.io.t_2 channel;
    public b60.c_2 source;
    public b60.i_2 header;
    public String line;
    public b60.b_2 part;
    public int index;
    public Object result;
    public int label;

    public TextContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws u60.a_2 {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // After the value is stored and the top bit of label is set, ComparatorAdapter.e is
        // re-entered; u60.a_2 may propagate out.
        return ComparatorAdapter.e(null, this);
    }
}
