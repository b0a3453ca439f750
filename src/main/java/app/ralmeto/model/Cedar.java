/*
 * Stateless holder whose serializer call returns the shared CurvedTabBarPayloadSerializer
 * instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Cedar {
    @NotNull
    public final Serializer serializer() {
        return CurvedTabBarPayloadSerializer.INSTANCE;
    }
}
