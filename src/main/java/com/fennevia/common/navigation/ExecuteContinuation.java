/*
 * Holds the state of DeeplinkHandler.handleStoredPending across suspension points: one string, two
 * longs, the label and the value it was resumed with.
 */
package com.fennevia.common.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ExecuteContinuation extends ContinuationImpl {
    public String L$0;
    public long J$0;
    public long J$1;
    public int label;
    public Object result;
    public final DeeplinkHandler this$0;

    public ExecuteContinuation(DeeplinkHandler deeplinkHandler, Continuation continuation2) {
        super(continuation2);
        this.this$0 = deeplinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call to handleStoredPending as a resumption that
        // uses this same object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleStoredPending(this);
    }
}
