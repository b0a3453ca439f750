/*
 * Continuation for SwitchingCollector.handleDeleteAccountResult that saves no locals. On resume it
 * records the value and calls that method again with null and itself.
 */
package app.profile;

import app.dispatch2.SwitchingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

// Continuation state for SwitchingCollector.handleDeleteAccountResult
public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SwitchingCollector owner;

    public CollectContinuation(SwitchingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in state marks this as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.owner.handleDeleteAccountResult(null, this);
    }
}
