/*
 * Stateless holder whose serializer call returns the shared DetailMediaPayloadSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Nimbus {
    @NotNull
    public final Serializer serializer() {
        return DetailMediaPayloadSerializer.INSTANCE;
    }
}
