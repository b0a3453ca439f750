package app.puja.booking;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Hands out the shared serializer; this one is read from the object's INSTANCE field.
 */
public final class BHL2ButtonCardPayloadCompanion {

    @NotNull
    public final Serializer serializer() {
        return BHL2ButtonCardPayloadSerializer.INSTANCE;
    }
}
