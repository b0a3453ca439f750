package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder; each call returns the shared LanvomexImportantPayloadSerializer instance.
 */
public final class Quartz {
    @NotNull
    public final Serializer serializer() {
        return LanvomexImportantPayloadSerializer.INSTANCE;
    }
}
