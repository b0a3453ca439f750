package app.localities.di;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Every call returns the same shared LocalitySerializer instance.
 */
public final class SerializerHolder {
    @NotNull
    public final Serializer serializer() {
        return LocalitySerializer.INSTANCE;
    }
}
