/*
 * Stateless holder whose serializer call returns the shared HomeNavBarPayloadSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Hazel {
    @NotNull
    public final Serializer serializer() {
        return HomeNavBarPayloadSerializer.INSTANCE;
    }
}
