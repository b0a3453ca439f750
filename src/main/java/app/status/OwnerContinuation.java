/*
 * Keeps the label and the resumed result for its owner's getValidToken; invokeSuspend records the
 * result, sets label's top bit and re-enters getValidToken with this object.
 */
package app.status;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileSyncManager owner;

    public OwnerContinuation(ProfileSyncManager profileSyncManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profileSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getValidToken(this);
    }
}
