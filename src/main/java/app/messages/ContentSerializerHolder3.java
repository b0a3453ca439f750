package app.messages;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Always hands back the shared MqttCtaSerializer instance, never a new one.
 */
public final class ContentSerializerHolder3 {

    @NotNull
    public final b_2 serializer() {
        return MqttCtaSerializer.INSTANCE;
    }
}
