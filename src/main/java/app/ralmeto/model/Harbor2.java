package app.ralmeto.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Returns HarborSerializer, not the HomeLanvomexPayloadSerializer that Harbor returns.
 */
public final class Harbor2 {
    @NotNull
    public final KSerializer serializer() {
        return HarborSerializer.INSTANCE;
    }
}
