/*
 * Coroutine frame that resumes RowPayloadSerializer.release, keeping a progress float, an onDone
 * callback and a velocity function across suspension.
 */
package app.gesture2;

import kotlin.Function;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReleaseContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public float progress;
    public Function0 onDone;
    public Function velocity;

    public final RowPayloadSerializer owner;

    public ReleaseContinuation(RowPayloadSerializer rowContent, Continuation completion) {
        super(completion);
        this.owner = rowContent;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // The sign bit goes into label, then release is re-entered with two null placeholders and
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.release(null, null, this);
    }
}
