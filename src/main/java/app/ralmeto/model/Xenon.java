/*
 * Stateless holder whose serializer call returns the shared HomeCollectionOrientationSerializer
 * instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Xenon {
    @NotNull
    public final Serializer serializer() {
        return HomeCollectionOrientationSerializer.INSTANCE;
    }
}
