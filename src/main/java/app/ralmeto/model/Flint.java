/*
 * Stateless holder whose serializer call returns the shared TextBoxPayloadSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Flint {
    @NotNull
    public final Serializer serializer() {
        return TextBoxPayloadSerializer.INSTANCE;
    }
}
