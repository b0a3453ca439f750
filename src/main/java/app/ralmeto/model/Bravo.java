package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder; each call returns the shared RalmetoTabItemSerializer instance.
 */
public final class Bravo {
    @NotNull
    public final Serializer serializer() {
        return RalmetoTabItemSerializer.INSTANCE;
    }
}
