/*
 * Holds the suspension state of ApiClient.fetchCheckoutForm (a name, a value and two counters).
 * invokeSuspend stores the resumed value in value, sets the sign bit of valueState, and calls
 * fetchCheckoutForm again.
 */
package api2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ThirdStepContinuation extends ContinuationImpl {
    public Object result;
    public String name;
    public Object value;
    public int state;
    public int valueState;
    public final ApiClient owner;

    public ThirdStepContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.value = value;
        // flags the call as a resumption
        this.valueState |= Integer.MIN_VALUE;
        // The first argument is null; this object is passed as the continuation.
        return owner.fetchCheckoutForm(null, this);
    }
}
