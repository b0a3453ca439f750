package app.messages;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Always hands back the shared MqttCustomDataSerializer instance, never a new one.
 */
public final class ContentSerializerHolder4 {

    @NotNull
    public final b_2 serializer() {
        return MqttCustomDataSerializer.INSTANCE;
    }
}
