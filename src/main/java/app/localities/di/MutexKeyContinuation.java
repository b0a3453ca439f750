/*
 * Resumes LocationViewModel.refreshLocation, which takes only this continuation. invokeSuspend
 * stores the resumed value in result and sets state's top bit without clearing its lower bits (3
 * becomes 0x80000003). The continuation also carries public mutex, key, index and count fields.
 */
package app.localities.di;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class MutexKeyContinuation extends ContinuationImpl {
    public int count;
    public int index;
    public String key;
    public final LocationViewModel owner;
    public Object result;
    public int state;
    public Mutex mutex;

    public MutexKeyContinuation(LocationViewModel locationViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = locationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.refreshLocation(this);
    }
}
