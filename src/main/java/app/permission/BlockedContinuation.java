package app.permission;

import continuation.Continuation2;

/**
 * Saved state for setRationaleState; the null argument on resumption is replaced by stored state.
 */
public final class BlockedContinuation extends Continuation2 {
    public Object result;
    public int resultState;
    public final WebPermissionManager owner;

    public BlockedContinuation(WebPermissionManager owner, Continuation2 completion) {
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
