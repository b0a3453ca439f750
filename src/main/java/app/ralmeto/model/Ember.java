/*
 * Stateless holder whose serializer call returns the shared ObjectivesCardItemSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Ember {
    @NotNull
    public final Serializer serializer() {
        return ObjectivesCardItemSerializer.INSTANCE;
    }
}
