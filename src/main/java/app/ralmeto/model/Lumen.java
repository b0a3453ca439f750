package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder; each call returns the shared LanvomexImportantButtonSerializer instance.
 */
public final class Lumen {
    @NotNull
    public final Serializer serializer() {
        return LanvomexImportantButtonSerializer.INSTANCE;
    }
}
