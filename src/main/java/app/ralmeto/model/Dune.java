/*
 * Stateless holder whose serializer call returns the shared HomeNavButtonSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Dune {
    @NotNull
    public final Serializer serializer() {
        return HomeNavButtonSerializer.INSTANCE;
    }
}
