/*
 * Returns MqttActionAttrSerializer.INSTANCE as a raw KSerializer, reading the static field on each
 * call.
 */
package app.messages;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ContentSerializerHolder2 {

    @NotNull
    public final KSerializer serializer() {
        return MqttActionAttrSerializer.INSTANCE;
    }
}
