/*
 * Continuation frame: invokeSuspend saves the result, ORs Integer.MIN_VALUE into label, then
 * re-enters owner.emit with null and itself.
 */
package app.widgets;

import kotlin.coroutines.Continuation;

public final class ResumableSink extends a80.c_2 {
    public Object result;
    public int label;
    public final a90.c1_2 owner;

    public ResumableSink(a90.c1_2 collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }
}
