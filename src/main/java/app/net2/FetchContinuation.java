/*
 * Saves the resume point of a suspended PoojaSearchRepository.loadHome call. On resume, it calls
 * loadHome on the same repository with a null argument and itself.
 */
package app.net2;

import app.ui6.AppException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspend state for {@link PoojaSearchRepository#loadHome}.
 */
public final class FetchContinuation extends ContinuationImpl {
    public final PoojaSearchRepository repository;
    public Object result;
    public int label;

    public FetchContinuation(PoojaSearchRepository poojaSearchRepository, Continuation $completion) {
        repository = poojaSearchRepository;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) throws AppException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return repository.loadHome(null, this);
    }
}
