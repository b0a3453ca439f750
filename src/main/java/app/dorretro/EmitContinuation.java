/*
 * Holds the suspension state of MappingFlowCollector.emit. invokeSuspend stores the resumed value
 * in result, sets the sign bit of state, and calls emit again with a null item and this object as
 * its continuation.
 */
package app.dorretro;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow9.MappingFlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MappingFlowCollector owner;

    public EmitContinuation(MappingFlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // flags the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
