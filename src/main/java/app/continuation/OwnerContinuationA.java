/*
 * Holds the suspended state of PanchangamApiCaller.fetchPanchangamDay and re-enters that method
 * when the coroutine resumes.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuationA extends ContinuationImpl {
    public final PanchangamApiCaller owner;
    public Object state;
    public String tag;
    public int label;
    public Object result;
    public int resultFlags;

    public OwnerContinuationA(final PanchangamApiCaller caller,
                              final Continuation continuation) {
        super(continuation);
        this.owner = caller;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultFlags |= 0x80000000;
        // Null arguments carry nothing on this path, so anything the method needs after resuming
        // has to come from this object's fields.
        return this.owner.fetchPanchangamDay(null, null, this);
    }
}
