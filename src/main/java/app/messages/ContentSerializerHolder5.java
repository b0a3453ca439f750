package app.messages;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Always hands back the shared MqttInappNudgeSerializer instance, never a new one.
 */
public final class ContentSerializerHolder5 {

    @NotNull
    public final b_2 serializer() {
        return MqttInappNudgeSerializer.INSTANCE;
    }
}
