/*
 * Stateless holder whose serializer call returns the shared HomeCollectionSectionHeaderSerializer
 * instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Elm {
    @NotNull
    public final Serializer serializer() {
        return HomeCollectionSectionHeaderSerializer.INSTANCE;
    }
}
