/*
 * Holds resumption state for a suspending ActionContext.request call.
 */
package app.modifiers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import geometry.FloatRect;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public FloatRect L$0;
    public Object[] L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final ActionContext owner;

    public SuspendInvokeContinuation(ActionContext actionContext, Continuation continuation2) {
        super(continuation2);
        this.owner = actionContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resumed. request is then
        // re-entered with a null first argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        outcome = this.owner.request(null, this);
        return outcome;
    }
}
