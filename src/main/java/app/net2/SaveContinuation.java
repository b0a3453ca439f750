/*
 * Saves the resume point of a suspended PoojaSearchRepository.loadSuggestions call. On resume, it
 * calls loadSuggestions again on the same repository with two null arguments and itself.
 */
package app.net2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspend state for {@link PoojaSearchRepository#loadSuggestions}.
 */
public final class SaveContinuation extends ContinuationImpl {
    public final PoojaSearchRepository repository;
    public Object result;
    public int label;

    public SaveContinuation(PoojaSearchRepository poojaSearchRepository, Continuation $completion) {
        repository = poojaSearchRepository;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set and the low state bits are kept.
        this.label |= Integer.MIN_VALUE;
        return repository.loadSuggestions(null, null, this);
    }
}
