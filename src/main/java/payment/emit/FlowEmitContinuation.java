/*
 * Resumption point for p_2.emit. It keeps the resumed result, sets the top bit of state and calls
 * emit again with a null value and itself, so emit can read the fields held here.
 */
package payment.emit;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.room.p_2;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {

    public Object result;

    public final p_2 owner;

    public int state;

    public FlowEmitContinuation(p_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Integer.MIN_VALUE is only the sign bit, so ORing it in leaves the lower bits intact and
        // changes nothing if repeated.
        this.state |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
