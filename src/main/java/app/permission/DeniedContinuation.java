package app.permission;

import continuation.Continuation2;

/**
 * Saved state for queryPermissionStates, letting the query continue after each suspension.
 */
public final class DeniedContinuation extends Continuation2 {
    public Object result;
    public int resultState;
    public final WebPermissionManager owner;

    public DeniedContinuation(WebPermissionManager owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // flags the call as a resumption
        this.resultState |= Integer.MIN_VALUE;
        return owner.queryPermissionStates(this);
    }
}
