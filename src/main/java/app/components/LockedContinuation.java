/*
 * Holds suspension state for PanchangamStoriesLoader.loadStoryFile. The fields keep the mutex and
 * three indices across suspension points, and resuming re-enters the loader with this
 * continuation.
 */
package app.components;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

public final class LockedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Mutex lock;
    public int pageIndex;
    public int lineIndex;
    public int stateIndex;

    public final PanchangamStoriesLoader owner;
    public LockedContinuation(PanchangamStoriesLoader loader, Continuation completion) {
        super(completion);
        this.owner = loader;
    }

    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the re-entered call as a resumption rather than a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadStoryFile(this);
    }
}
