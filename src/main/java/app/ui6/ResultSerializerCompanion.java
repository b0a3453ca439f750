package app.ui6;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Serializer accessor for this type; it returns the shared ErrorResponseSerializer instance.
 */
public final class ResultSerializerCompanion {
    @NotNull
    public final Serializer serializer() {
        return ErrorResponseSerializer.INSTANCE;
    }
}
