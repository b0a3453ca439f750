/*
 * Keeps a key and a SyncState across suspensions of its owner's refreshIfChanged; invokeSuspend
 * stores the result, sets label's top bit and re-enters refreshIfChanged with this object.
 */
package app.status;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.SyncState;

public final class StateContinuation extends ContinuationImpl {
    public String key;
    public SyncState state;
    public Object result;
    public int label;
    public final ProfileSyncManager owner;

    public StateContinuation(ProfileSyncManager profileSyncManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profileSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshIfChanged(this);
    }
}
