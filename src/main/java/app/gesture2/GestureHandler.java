/*
 * Runs drag blocks under an InputLockMode priority: drag wraps the block in a StoryContinuation of
 * kind 4 and runs it in a coroutineScope. The handler also owns a LockGuard and an IndexedValue2
 * whose value is the handler itself at index 0.
 */
package app.gesture2;

import kotlin.Unit;

import app.coroutine.state.InputLockMode;
import app.coroutine.state.LockGuard;
import app.coroutine2.CoroutineLauncher;
import app.mandir.StateUpdater;
import app.stories.StoryContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GestureHandler implements CartResult {
    public final IndexedValue2 callback;
    public final LockGuard lock;
    public final StateUpdater scope;

    public GestureHandler(StateUpdater scope) {
        this.scope = scope;
        IndexedValue2 indexedValue2 = new IndexedValue2(this, 0);
        this.callback = indexedValue2;
        LockGuard lockGuard = new LockGuard();
        this.lock = lockGuard;
    }

    @Override
    public final Object drag(InputLockMode priority, StoryContinuation task, NoFileResult owner) {
        StoryContinuation storyContinuation = new StoryContinuation(this, priority, task, null, 4);
        Object result = CoroutineLauncher.coroutineScope(storyContinuation, owner);
        // The suspension marker is passed straight back so the caller suspends; any finished
        // result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
