/*
 * Resumption state for the suspending LanvomexViewModel.searchCity call, holding its result and
 * resume label between suspensions.
 */
package app.calendar2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LanvomexViewModel viewModel;

    public SuspendingContinuation(LanvomexViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, the resume flag that Kotlin's
        // coroutine state machines use.
        this.label |= Integer.MIN_VALUE;
        return LanvomexViewModel.searchCity(this.viewModel, null, this);
    }
}
