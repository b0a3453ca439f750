/*
 * Resumable frame for ReelsViewModel.runExclusive that keeps a Mutex and a count across
 * suspensions; on resume it re-enters runExclusive with the owner and itself.
 */
package app.sync2;

import kotlinx.coroutines.sync.Mutex;

public final class LockContinuation extends a80.c_2 {
    public int lockCount;
    public Mutex mutex;
    public final ReelsViewModel owner;
    public Object result;
    public int state;

    public LockContinuation(ReelsViewModel reelsViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = reelsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state flags resumption; the lower bits stay.
        this.state |= Integer.MIN_VALUE;
        return ReelsViewModel.runExclusive(this.owner, this);
    }
}
