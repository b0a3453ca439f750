/*
 * Resumes LocationViewModel.findCoordinates. invokeSuspend stores the resumed value in result and
 * sets state's top bit while keeping its lower bits. It then re-enters findCoordinates with two
 * nulls and this continuation.
 */
package app.localities.di;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameResultContinuation extends ContinuationImpl {
    public String name;
    public final LocationViewModel owner;
    public Object result;
    public int state;

    public NameResultContinuation(LocationViewModel locationViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = locationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.findCoordinates(null, null, this);
    }
}
