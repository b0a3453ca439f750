/*
 * Frame that keeps SearchService.fetchSuggestions's value, key, index and result across a
 * suspension.
 */
package app.search.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchSuggestionsContinuation extends ContinuationImpl {
    public Object value;
    public String key;
    public int index;
    public Object result;
    public final SearchService owner;
    public int resultFlags;

    public FetchSuggestionsContinuation(SearchService owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultFlags |= 0x80000000;
        // Both leading arguments are null on re-entry, so the saved fields here are what carry the
        // call's progress.
        return owner.fetchSuggestions(null, null, this);
    }
}
