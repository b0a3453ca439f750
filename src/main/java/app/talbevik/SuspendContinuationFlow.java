package app.talbevik;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import pipeline.MediaPipelineState;

import request.MediaRequest;

public final class SuspendContinuationFlow extends ContinuationImpl {
    public MediaPipelineState L$0;
    public MediaRequest L$1;
    public TierSelection L$2;
    public Object result;
    public int label;
    public final AdaptiveMediaTransformer this$0;

    public SuspendContinuationFlow(AdaptiveMediaTransformer mediaTransformer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mediaTransformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object transform;
        this.result = result;
        // Setting the sign bit marks a resumed call, so intercept continues from the saved label
        // and spilled fields instead of restarting.
        this.label |= Integer.MIN_VALUE;
        transform = this.this$0.intercept(null, this);
        return transform;
    }
}
