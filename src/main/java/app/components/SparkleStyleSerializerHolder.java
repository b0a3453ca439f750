/*
 * Returns the shared MediaComponentSerializer instance as this holder's serializer.
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SparkleStyleSerializerHolder {
    @NotNull
    public final Serializer serializer() {
        return MediaComponentSerializer.INSTANCE;
    }
}
