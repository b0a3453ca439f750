/*
 * Stores the pending result and resume state of a suspended InstalledAppsTracker.scanInstalledApps
 * call, and resumes that call when the coroutine continues.
 */
package app.installedapps;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadStateContinuation extends ContinuationImpl {
    public String tag;
    public Object result;
    public int resumeState;
    public final InstalledAppsTracker owner;

    public LoadStateContinuation(InstalledAppsTracker installedAppsTracker, Continuation continuation) {
        super(continuation);
        this.owner = installedAppsTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resuming, so the scan can tell it from a fresh call.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.scanInstalledApps(null, this);
    }
}
