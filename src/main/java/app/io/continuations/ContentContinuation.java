/*
 * Holds the channel, the source, the header and the AddressViewModel state of a suspended
 * ComparatorAdapter.d call.
 */
package app.io.continuations;

import kotlin.coroutines.Continuation;

public final class ContentContinuation extends a80.c_2 {
    public io.ktor.utils.io.t_2 channel;
    public b60.c_2 source;
    public b60.i_2 header;
    public AddressViewModel state;
    public Object result;
    public int label;

    public ContentContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws u60.a_2 {
        this.result = obj;
        // On resume the value is stored, label gets its top bit set, and ComparatorAdapter.d is
        // re-entered; it may throw u60.a_2, which propagates out.
        this.label |= Integer.MIN_VALUE;
        return ComparatorAdapter.d(null, null, null, this);
    }
}
