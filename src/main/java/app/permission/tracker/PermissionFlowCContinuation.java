/*
 * Resume frame for NotificationPermissionManager.getPermissionStatusString. invokeSuspend keeps
 * the value delivered on resumption in result and hands this same frame back to the method, so it
 * continues at the step recorded in label.
 */
package app.permission.tracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionFlowCContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NotificationPermissionManager owner;

    public PermissionFlowCContinuation(NotificationPermissionManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this as a resumption so getPermissionStatusString reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPermissionStatusString(this);
    }
}
