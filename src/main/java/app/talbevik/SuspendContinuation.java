/*
 * Keeps the suspended state of MediaFailureReporter.reportFailure between resumptions: the
 * FailureState, the Mutex2, the last result and the label. invokeSuspend re-enters reportFailure,
 * passing this object as the continuation.
 */
package app.talbevik;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.Mutex2;

public final class SuspendContinuation extends ContinuationImpl {
    public FailureState L$0;
    public Mutex2 L$1;
    public Object result;
    public int label;
    public final MediaFailureReporter this$0;

    public SuspendContinuation(MediaFailureReporter mediaTransformer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mediaTransformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object reportReadFailure;
        this.result = result;
        // Setting the sign bit on label marks this continuation as resumed before reportFailure is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        reportReadFailure = this.this$0.reportFailure(null, this);
        return reportReadFailure;
    }
}
