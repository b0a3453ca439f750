/*
 * Saves the resume point of a suspended PoojaSearchRepository.searchPoojas call. On resume, it
 * calls searchPoojas again on the same repository with null, null, 0 and itself.
 */
package app.net2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspend state for {@link PoojaSearchRepository#searchPoojas}.
 */
public final class LoadContinuation extends ContinuationImpl {
    public final PoojaSearchRepository repository;
    public Object result;
    public int label;

    public LoadContinuation(PoojaSearchRepository poojaSearchRepository, Continuation $completion) {
        repository = poojaSearchRepository;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set and the low state bits are kept.
        this.label |= Integer.MIN_VALUE;
        return repository.searchPoojas(null, null, 0, this);
    }
}
