/*
 * Suspension state for PlaylistPagingSource.load. invokeSuspend saves the resumed value in result,
 * sets the sign bit of label, and calls load again with itself.
 */
package music;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PlaylistLoadContinuation extends ContinuationImpl {
    public int I$0;
    public int label;
    public final PlaylistPagingSource owner;
    public Object result;

    public PlaylistLoadContinuation(PlaylistPagingSource playlistPagingSource, Continuation continuation2) {
        super(continuation2);
        this.owner = playlistPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument; a label of 1 becomes -2147483647 after the
        // OR above.
        return this.owner.load(null, this);
    }
}
