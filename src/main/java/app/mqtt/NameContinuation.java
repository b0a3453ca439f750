/*
 * Keeps the suspended state of MqttSyncUseCase.handleMessage, a Notification2 and a name string.
 * On resume it saves the value and calls handleMessage again with null and itself.
 */
package app.mqtt;

import app.messages.Notification2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation state for MqttSyncUseCase.handleMessage
public final class NameContinuation extends ContinuationImpl {
    public Notification2 source;
    public String name;
    public Object result;
    public int state;
    public final MqttSyncUseCase owner;

    public NameContinuation(MqttSyncUseCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in state marks a resumption of this saved frame.
        this.state |= Integer.MIN_VALUE;
        return this.owner.handleMessage(null, this);
    }
}
