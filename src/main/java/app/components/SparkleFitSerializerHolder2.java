/*
 * Returns the shared MediaTagComponentSerializer instance as this holder's serializer.
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SparkleFitSerializerHolder2 {
    @NotNull
    public final Serializer serializer() {
        return MediaTagComponentSerializer.INSTANCE;
    }
}
