/*
 * Suspension state for MusicApiClient.getPlaylistCategories. invokeSuspend saves the resumed value
 * in result, sets the sign bit of label, and calls getPlaylistCategories again with itself.
 */
package music;

import app.flow5.MusicApiClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PlaylistCategoriesContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public String L$1;
    public int label;
    public final MusicApiClient owner;
    public Object result;

    public PlaylistCategoriesContinuation(MusicApiClient musicApiClient, Continuation continuation2) {
        super(continuation2);
        this.owner = musicApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument; a label of 2 becomes -2147483646 after the
        // OR above.
        return this.owner.getPlaylistCategories(null, this);
    }
}
