/*
 * Frame that keeps SearchService.fetchLanding's value, key, index and result across a suspension.
 */
package app.search.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchLandingContinuation extends ContinuationImpl {
    public Object value;
    public String key;
    public int index;
    public Object result;
    public int resultFlags;
    public final SearchService owner;

    public FetchLandingContinuation(SearchService owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultFlags |= 0x80000000;
        // fetchLanding is re-entered with a null argument; the state it resumes from lives in this
        // frame, not in the arguments.
        return owner.fetchLanding(null, this);
    }
}
