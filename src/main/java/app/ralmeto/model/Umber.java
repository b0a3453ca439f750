package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder; each call returns the shared HoroscopeVGridPayloadSerializer instance.
 */
public final class Umber {
    @NotNull
    public final Serializer serializer() {
        return HoroscopeVGridPayloadSerializer.INSTANCE;
    }
}
