/*
 * Suspension state for MusicApiClient.getLyrics, holding only the owner, the resumed value and
 * label. invokeSuspend re-enters getLyrics with itself.
 */
package music;

import app.flow5.MusicApiClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LyricsContinuation extends ContinuationImpl {
    public final MusicApiClient owner;
    public Object result;
    public int label;

    public LyricsContinuation(MusicApiClient musicApiClient, Continuation continuation2) {
        super(continuation2);
        this.owner = musicApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument; a label of 1 becomes -2147483647 after the
        // OR above.
        return this.owner.getLyrics(null, this);
    }
}
