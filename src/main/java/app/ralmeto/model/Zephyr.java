package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder; each call returns the shared RalmetoRawCardSerializer instance.
 */
public final class Zephyr {
    @NotNull
    public final Serializer serializer() {
        return RalmetoRawCardSerializer.INSTANCE;
    }
}
