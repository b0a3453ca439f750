/*
 * Exposes AstroTagPayloadSerializer.instance as a Serializer through one no-argument method.
 */
package cart;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MediaSerializerProvider {
    @NotNull
    public final Serializer serializer() {
        return AstroTagPayloadSerializer.instance;
    }
}
