/*
 * Extends Kotlin's ContinuationImpl to resume VisibilityEmitter.refreshWhenVisible: it saves the
 * resumed value in result, flags label and calls refreshWhenVisible with false and itself.
 */
package app.mandir;

import kotlin.coroutines.Continuation;

// Continuation state for VisibilityEmitter.refreshWhenVisible.
public final class RetryLoopContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object    result;
    /**
     * Set by OR, so the low bits stay: 0 becomes 0x80000000 on the first resume.
     */
    public int       label;
    public final VisibilityEmitter owner;

    public RetryLoopContinuation(VisibilityEmitter visibilityEmitter, Continuation continuation) {
        super(continuation);
        this.owner = visibilityEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption.
        this.label |= 0x80000000;
        return owner.refreshWhenVisible(false, this);
    }
}
