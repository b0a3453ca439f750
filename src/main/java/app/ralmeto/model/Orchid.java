/*
 * Stateless holder whose serializer call returns the shared HoroscopeInfoPayloadSerializer
 * instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Orchid {
    @NotNull
    public final Serializer serializer() {
        return HoroscopeInfoPayloadSerializer.INSTANCE;
    }
}
