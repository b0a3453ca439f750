/*
 * Continuation frame for NetworkApiClient.fetchMahabhandar, holding value, key, index and the
 * resumed result while that call is suspended.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableCall extends ContinuationImpl {
    public Object value;
    public String key;
    public int index;
    public Object result;
    public int resultFlags;
    public final NetworkApiClient owner;

    public ResumableCall(NetworkApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultFlags |= 0x80000000;
        // The method is re-entered with null arguments and this frame, whose fields hold the saved
        // state.
        return owner.fetchMahabhandar(null, null, null, this);
    }
}
