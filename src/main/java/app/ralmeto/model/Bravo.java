package app.ralmeto.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder; each call returns the shared RalmetoTabItemSerializer instance.
 */
public final class Bravo {
    @NotNull
    public final KSerializer serializer() {
        return RalmetoTabItemSerializer.INSTANCE;
    }
}
