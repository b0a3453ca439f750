package app.messages;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Always hands back the shared MqttNudgeStepSerializer instance, never a new one.
 */
public final class ContentSerializerHolder1 {

    @NotNull
    public final b_2 serializer() {
        return MqttNudgeStepSerializer.INSTANCE;
    }
}
