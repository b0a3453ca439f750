/*
 * Holds the resume state of a suspended SuggestionsCache.fetchAndCache call, and calls that method
 * again with itself when the coroutine resumes.
 */
package app.flow12;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InvokeContinuation extends ContinuationImpl {
    public CacheKey key;
    public Object result;
    public int label;
    public final SuggestionsCache cache;

    public InvokeContinuation(SuggestionsCache suggestionsCache, Continuation continuation) {
        super(continuation);
        cache = suggestionsCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The high bit in label tells fetchAndCache that it is being resumed with this object.
        label |= 0x80000000;
        return cache.fetchAndCache(null, null, false, this);
    }
}
