/*
 * Resumes LocalitySearchService.fetchLocalities. invokeSuspend saves the resumed value in result
 * and sets the top bit of state while keeping its lower bits (1 becomes 0x80000001). It then calls
 * fetchLocalities again with null and 0 plus this continuation.
 */
package app.localities.di;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyResolveContinuation extends ContinuationImpl {
    public int count;
    public int index;
    public String key;
    public final LocalitySearchService owner;
    public Object result;
    public int state;
    public Object value;

    public KeyResolveContinuation(LocalitySearchService localitySearchService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = localitySearchService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchLocalities(null, 0, this);
    }
}
