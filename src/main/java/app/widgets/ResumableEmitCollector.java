/*
 * Continuation frame that resumes the owner's emit. invokeSuspend keeps the incoming result, sets
 * label's sign bit, then calls owner.emit with a null value and itself.
 */
package app.widgets;

import kotlin.coroutines.Continuation;

public final class ResumableEmitCollector extends a80.c_2 {
    public Object result;
    public int label;
    public final a90.c1_2 owner;

    public ResumableEmitCollector(a90.c1_2 collector, Continuation continuation) {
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
