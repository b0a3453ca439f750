package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder; each call returns the shared JuniperSerializer instance.
 */
public final class Juniper {
    @NotNull
    public final Serializer serializer() {
        return JuniperSerializer.INSTANCE;
    }
}
