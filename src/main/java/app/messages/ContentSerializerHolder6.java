package app.messages;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Always hands back the shared MqttCoinRewardSerializer instance, never a new one.
 */
public final class ContentSerializerHolder6 {

    @NotNull
    public final b_2 serializer() {
        return MqttCoinRewardSerializer.INSTANCE;
    }
}
