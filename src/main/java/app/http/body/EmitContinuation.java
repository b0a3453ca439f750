/*
 * Holds the state of an emit call on a d1_2 owner across a suspension. invokeSuspend keeps the
 * resumed value in result, flags the label and re-enters the owner's emit with this continuation.
 */
package app.http.body;

import app.dispatch2.j_2;

import app.widgets.d1_2;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends a80.c_2 {
    /**
     * Nothing here writes savedInt or collector.
     */
    public int savedInt;
    public int label;
    public final d1_2 owner;
    public j_2 collector;
    public Object result;

    public EmitContinuation(d1_2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks a resume through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
