/*
 * Resumes LocationViewModel.retryCitySearch. invokeSuspend keeps the resumed value in result, ORs
 * Integer.MIN_VALUE into state (0 becomes 0x80000000) and calls retryCitySearch again with this
 * continuation, which carries public mutex, key, index and count fields.
 */
package app.localities.di;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class MutexResultContinuation extends ContinuationImpl {
    public int count;
    public int index;
    public String key;
    public Mutex mutex;
    public final LocationViewModel owner;
    public Object result;
    public int state;

    public MutexResultContinuation(LocationViewModel locationViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = locationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.retryCitySearch(this);
    }
}
