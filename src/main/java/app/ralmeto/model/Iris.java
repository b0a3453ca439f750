/*
 * Stateless holder whose serializer call returns the shared IrisSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Iris {
    @NotNull
    public final Serializer serializer() {
        return IrisSerializer.INSTANCE;
    }
}
