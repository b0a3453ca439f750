/*
 * Exposes AstroCardBackgroundSerializer.instance as a Serializer through its single no-argument
 * method.
 */
package cart;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class TrackSerializerProvider {
    @NotNull
    public final Serializer serializer() {
        return AstroCardBackgroundSerializer.instance;
    }
}
