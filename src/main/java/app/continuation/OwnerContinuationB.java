/*
 * Holds the suspended state of LanvomexMonthApi.fetchMonth, including a step counter, and
 * re-enters that method when the coroutine resumes.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuationB extends ContinuationImpl {
    public final LanvomexMonthApi owner;
    public Object state;
    public String tag;
    public int step;
    public int label;
    public Object result;
    public int resultFlags;

    public OwnerContinuationB(final LanvomexMonthApi caller,
                              final Continuation continuation) {
        super(continuation);
        this.owner = caller;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit is set on resultFlags before re-entry, leaving the low bits untouched; the
        // null and zero arguments carry no data.
        this.resultFlags |= 0x80000000;
        return this.owner.fetchMonth(null, null, null, 0, this);
    }
}
