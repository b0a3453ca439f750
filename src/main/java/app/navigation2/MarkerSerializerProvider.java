/*
 * Exposes the BannerPayload.INSTANCE singleton as a Serializer; SerializerFactory lists that
 * instance beside StaticFlags.
 */
package app.navigation2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class MarkerSerializerProvider {

    @NotNull
    public final Serializer serializer() {
        return BannerPayload.INSTANCE;
    }
}
