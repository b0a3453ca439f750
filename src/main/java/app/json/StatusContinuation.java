/*
 * Holds the resume state of a suspended LiveStreamViewModel.loadStream call, and when resumed
 * passes itself back to loadStream.
 */
package app.json;

import kotlin.coroutines.Continuation;

public final class StatusContinuation extends a80.c_2 {
    public Object result;
    public int label;
    public final LiveStreamViewModel this$0;

    public StatusContinuation(LiveStreamViewModel liveStreamViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = liveStreamViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as carrying resumed state rather than
        // starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadStream(this);
    }
}
