/*
 * Suspension state for MusicApiClient.addFavourite. invokeSuspend saves the resumed value in
 * result, sets the sign bit of label, and calls addFavourite again with itself.
 */
package music;

import app.flow5.MusicApiClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AddFavouriteContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public String L$1;
    public int label;
    public final MusicApiClient owner;
    public Object result;

    public AddFavouriteContinuation(MusicApiClient musicApiClient, Continuation continuation2) {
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
        return this.owner.addFavourite(null, this);
    }
}
