package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder; each call returns the shared HomeLanvomexPayloadSerializer instance.
 */
public final class Harbor {
    @NotNull
    public final Serializer serializer() {
        return HomeLanvomexPayloadSerializer.INSTANCE;
    }
}
