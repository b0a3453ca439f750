/*
 * Coroutine frame for PackageRibbon.select. When resumed, it stores the result, sets the top bit
 * of label and calls select again, passing itself.
 */
package select;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationImpl
{
    public final PackageRibbon delegate;
    public int label;
    public Object result;
    public PackageRibbon stateMachine;

    public ResumeContinuation(final PackageRibbon delegate, final Continuation continuation2) {
        super(continuation2);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The set high bit is the usual Kotlin marker that select is being re-entered as a
        // resumption rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.select(this);
    }
}
