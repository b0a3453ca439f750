/*
 * Holds the resume state of a suspended SuggestionsRepository.fetchSuggestionsPage call, and calls
 * that method again with itself on resumption.
 */
package app.flow12;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuggestionsRepository repository;

    public FetchContinuation(SuggestionsRepository suggestionsRepository, Continuation continuation) {
        super(continuation);
        repository = suggestionsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit in label marks the coming call as a resumption, so the saved state is
        // reused.
        label |= 0x80000000;
        return repository.fetchSuggestionsPage(null, this);
    }
}
