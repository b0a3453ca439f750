/*
 * Keeps the suspended state of MqttSyncUseCase.processMessage, including the Notification2 being
 * handled. Resuming saves the value and re-enters processMessage with null and itself.
 */
package app.mqtt;

import app.messages.Notification2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

// Continuation state for MqttSyncUseCase.processMessage
public final class ItemContinuation extends ContinuationImpl {
    public Notification2 source;
    public Object result;
    public int state;
    public final MqttSyncUseCase owner;

    public ItemContinuation(MqttSyncUseCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here state is the field that receives the resume sign bit.
        this.state |= Integer.MIN_VALUE;
        return this.owner.processMessage(null, this);
    }
}
