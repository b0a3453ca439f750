package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder; each call returns the shared LanvomexKeyValueItemSerializer instance.
 */
public final class Aster {
    @NotNull
    public final Serializer serializer() {
        return LanvomexKeyValueItemSerializer.INSTANCE;
    }
}
