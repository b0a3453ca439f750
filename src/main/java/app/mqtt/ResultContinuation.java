/*
 * Continuation for MessageSyncRepository.sync that saves nothing beyond result and state. Resuming
 * stores the value and re-enters sync with null and itself.
 */
package app.mqtt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for MessageSyncRepository.sync
public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MessageSyncRepository owner;

    public ResultContinuation(MessageSyncRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in state flags the resumption.
        this.state |= Integer.MIN_VALUE;
        return this.owner.sync(null, this);
    }
}
