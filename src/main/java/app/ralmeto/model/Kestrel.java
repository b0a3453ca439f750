/*
 * Stateless holder whose serializer call returns the shared KestrelSerializer instance.
 */
package app.ralmeto.model;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class Kestrel {
    @NotNull
    public final Serializer serializer() {
        return KestrelSerializer.INSTANCE;
    }
}
