package app.ui6;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Serializer accessor for this type; it returns the shared TransactionSourceSerializer instance.
 */
public final class StatusSerializerCompanion {
    @NotNull
    public final Serializer serializer() {
        return TransactionSourceSerializer.INSTANCE;
    }
}
