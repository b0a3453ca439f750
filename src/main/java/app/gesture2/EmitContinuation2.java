/*
 * Coroutine frame that resumes ClickCallback.emit, holding a Job and a value alongside the label.
 */
package app.gesture2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public Job job;
    public Object value;
    public int state;

    public final ClickCallback owner;

    public EmitContinuation2(ClickCallback callback, Continuation caller) {
        super(caller);
        this.owner = callback;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        // The resumed payload is stored in value rather than result, and emit is then re-entered
        // with a null argument and this frame.
        this.value = payload;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
