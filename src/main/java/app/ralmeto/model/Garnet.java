package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder; each call returns the shared RalmetoTabBarPayloadSerializer instance.
 */
public final class Garnet {
    @NotNull
    public final Serializer serializer() {
        return RalmetoTabBarPayloadSerializer.INSTANCE;
    }
}
