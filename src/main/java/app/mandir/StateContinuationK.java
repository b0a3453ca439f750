package app.mandir;

import continuations.Continuation2;

/**
 * Resume frame for DeeplinkHandler.awaitInteractions.
 */
public final class StateContinuationK extends Continuation2 {
    public Object result;
    public int label;
    public final DeeplinkHandler this$0;

    public StateContinuationK(DeeplinkHandler deeplinkHandler, Continuation2 continuation) {
        super(continuation);
        this.this$0 = deeplinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitInteractions(this);
    }
}
