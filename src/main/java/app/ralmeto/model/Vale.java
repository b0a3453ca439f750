package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder; each call returns the shared LanvomexImportantTitleSerializer instance.
 */
public final class Vale {
    @NotNull
    public final Serializer serializer() {
        return LanvomexImportantTitleSerializer.INSTANCE;
    }
}
