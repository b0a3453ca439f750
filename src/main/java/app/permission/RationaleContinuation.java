/*
 * Holds the suspension state of WebPermissionManager.notifyGrantedPermissions. invokeSuspend
 * stores the resumed value in result, sets the sign bit of resultState, and calls
 * notifyGrantedPermissions again with this object as the continuation.
 */
package app.permission;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RationaleContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final WebPermissionManager owner;

    public RationaleContinuation(WebPermissionManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // flags the call as a resumption
        this.resultState |= Integer.MIN_VALUE;
        return owner.notifyGrantedPermissions(this);
    }
}
