/*
 * Continuation for MqttSyncUseCase.sync, which takes only a continuation. Resuming stores the
 * value, sets the sign bit of state and calls sync again with itself.
 */
package app.mqtt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for MqttSyncUseCase.sync
public final class StreamContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MqttSyncUseCase owner;

    public StreamContinuation(MqttSyncUseCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.sync(this);
    }
}
