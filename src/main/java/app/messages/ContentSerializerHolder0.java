package app.messages;

import org.jetbrains.annotations.NotNull;

import serialization.b_2;

/**
 * Always returns the one shared UnknownMessageSerializer instance, never a new object.
 */
public final class ContentSerializerHolder0 {

    @NotNull
    public final b_2 serializer() {
        return UnknownMessageSerializer.INSTANCE;
    }
}
