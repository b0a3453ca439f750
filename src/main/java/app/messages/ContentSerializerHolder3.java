/*
 * Returns MqttCtaSerializer.INSTANCE as a raw KSerializer, reading the static field on each call.
 */
package app.messages;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ContentSerializerHolder3 {

    @NotNull
    public final KSerializer serializer() {
        return MqttCtaSerializer.INSTANCE;
    }
}
