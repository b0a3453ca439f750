/*
 * Stateless holder whose serializer call returns the shared HomeCollectionItemSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Timber {
    @NotNull
    public final Serializer serializer() {
        return HomeCollectionItemSerializer.INSTANCE;
    }
}
