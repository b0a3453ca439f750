package app.ui6;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Serializer accessor for this type; it returns the shared ErrorDetailsSerializer instance.
 */
public final class ConfigSerializerCompanion {
    @NotNull
    public final Serializer serializer() {
        return ErrorDetailsSerializer.INSTANCE;
    }
}
