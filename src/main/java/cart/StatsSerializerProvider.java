/*
 * Exposes AstroItemPayloadSerializer.INSTANCE as a Serializer through one no-argument method.
 */
package cart;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class StatsSerializerProvider {
    @NotNull
    public final Serializer serializer() {
        return AstroItemPayloadSerializer.INSTANCE;
    }
}
