package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder; each call returns the shared RalmetoDataWrapperSerializer instance.
 */
public final class Sable {
    @NotNull
    public final Serializer serializer() {
        return RalmetoDataWrapperSerializer.INSTANCE;
    }
}
