/*
 * Hands out the shared DeeplinkLandingResponseSerializer instance on every serializer() call.
 */
package app.flow3;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ItemSerializerProvider {
    @NotNull
    public final Serializer serializer() {
        return DeeplinkLandingResponseSerializer.INSTANCE;
    }
}
