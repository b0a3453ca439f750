/*
 * Returns the shared MediaCardPayloadSerializer instance; every call yields the same object.
 */
package app.payload2;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class PayloadSerializerHolderD {
    @NotNull
    public final Serializer serializer() {
        return MediaCardPayloadSerializer.INSTANCE;
    }
}
