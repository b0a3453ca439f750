/*
 * Holds the state of an emit call on a k60.b_2 owner across a suspension. invokeSuspend stores the
 * resumed value, sets the label's high bit and calls emit again with this object.
 */
package app.http.body;

import app.dispatch2.j_2;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends a80.c_2 {
    /**
     * Nothing here writes savedInt or collector.
     */
    public int savedInt;
    public int label;
    public final k60.b_2 owner;
    public j_2 collector;
    public Object result;

    public CollectContinuation(k60.b_2 owner, Continuation continuation) {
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
