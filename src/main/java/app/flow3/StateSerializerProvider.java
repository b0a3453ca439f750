/*
 * Hands out the shared DeeplinkLandingRequestSerializer instance on every serializer() call.
 */
package app.flow3;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class StateSerializerProvider {
    @NotNull
    public final Serializer serializer() {
        return DeeplinkLandingRequestSerializer.INSTANCE;
    }
}
