/*
 * When resumed, this stores the incoming result and calls e on its owning p_2 again, passing
 * itself so that call can read result and label.
 */
package app.dispatch4;

import androidx.room.p_2;

import kotlin.coroutines.Continuation;

import app.ui6.DownloadState;

public final class ResumeStep extends coroutines.Continuation2 {
    public Object result;
    public DownloadState state;
    public final p_2 this$0;
    public int label;

    public ResumeStep(p_2 owner, Continuation<? super ResumeStep> continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This must be set before the call below, which may read it.
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.e(null, this);
    }
}
