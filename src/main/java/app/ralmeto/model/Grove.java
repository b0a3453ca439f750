/*
 * Stateless holder whose serializer call returns the shared CurvedTabItemSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Grove {
    @NotNull
    public final Serializer serializer() {
        return CurvedTabItemSerializer.INSTANCE;
    }
}
