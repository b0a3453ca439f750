package api2;

import continuation.Continuation2;

/**
 * Saved state for fetchLocalitiesByPinCode across suspensions; valueState carries the resumption
 * flag.
 */
public final class FirstStepContinuation extends Continuation2 {
    public Object result;
    public String name;
    public Object value;
    public int state;
    public int valueState;
    public final ApiClient owner;

    public FirstStepContinuation(ApiClient owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.value = value;
        // flags the call as a resumption
        this.valueState |= Integer.MIN_VALUE;
        return owner.fetchLocalitiesByPinCode(null, this);
    }
}
