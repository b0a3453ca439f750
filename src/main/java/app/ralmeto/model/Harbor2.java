package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Returns HarborSerializer, not the HomeLanvomexPayloadSerializer that Harbor returns.
 */
public final class Harbor2 {
    @NotNull
    public final Serializer serializer() {
        return HarborSerializer.INSTANCE;
    }
}
