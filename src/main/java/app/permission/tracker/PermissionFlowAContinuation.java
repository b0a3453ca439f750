/*
 * Resume frame for NotificationPermissionManager.getDenyCount. invokeSuspend stores the value the
 * awaited call produced and re-enters getDenyCount with this frame, where the sign bit of label
 * marks a resumption.
 */
package app.permission.tracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionFlowAContinuation extends ContinuationImpl {
    public Object result;
    public final NotificationPermissionManager owner;
    public int label;

    public PermissionFlowAContinuation(NotificationPermissionManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getDenyCount(this);
    }
}
