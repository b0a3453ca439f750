/*
 * Holds syncProfile's suspended state for a ProfileSyncManager: a counter, a key, a download
 * state, a mutex and the label. On resumption invokeSuspend stores the incoming result and sets
 * the top bit of label. It then calls syncProfile again with this object, passing null for its
 * second argument.
 */
package app.status;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ui6.DownloadState;
import kotlinx.coroutines.sync.Mutex;

public final class MutexContinuation extends ContinuationImpl {
    public int count;
    public String key;
    public DownloadState state;
    public Mutex mutex;
    public Object result;
    public final ProfileSyncManager owner;
    public int label;

    public MutexContinuation(ProfileSyncManager profileSyncManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profileSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProfileSyncManager.syncProfile(this.owner, null, this);
    }
}
