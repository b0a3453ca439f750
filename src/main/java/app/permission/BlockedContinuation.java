/*
 * Holds the suspension state of WebPermissionManager.setRationaleState. invokeSuspend stores the
 * resumed value in result, sets the sign bit of resultState, and calls setRationaleState again
 * with a null argument and this object.
 */
package app.permission;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BlockedContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final WebPermissionManager owner;

    public BlockedContinuation(WebPermissionManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // flags the call as a resumption
        this.resultState |= Integer.MIN_VALUE;
        return owner.setRationaleState(null, this);
    }
}
