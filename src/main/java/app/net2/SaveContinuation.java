package app.net2;

import coroutine.Continuation2;

/**
 * Suspend state for {@link PoojaSearchRepository#loadSuggestions}.
 */
public final class SaveContinuation extends Continuation2 {
    public final PoojaSearchRepository repository;
    public Object result;
    public int label;

    /**
     * Keeps the repository so loadSuggestions can be called again on resume.
     */
    public SaveContinuation(PoojaSearchRepository poojaSearchRepository, Continuation2 $completion) {
        repository = poojaSearchRepository;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // With the sign bit set, loadSuggestions goes on from the saved label; its null arguments
        // are not read.
        this.label |= Integer.MIN_VALUE;
        return repository.loadSuggestions(null, null, this);
    }
}
