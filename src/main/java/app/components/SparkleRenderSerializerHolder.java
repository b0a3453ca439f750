/*
 * Returns the shared TagComponentSerializer instance as this holder's serializer.
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SparkleRenderSerializerHolder {
    @NotNull
    public final Serializer serializer() {
        return TagComponentSerializer.instance;
    }
}
