/*
 * Returns the shared BorderComponentSerializer instance as this holder's serializer.
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SparkleSerializerHolder6 {
    @NotNull
    public final Serializer serializer() {
        return BorderComponentSerializer.instance;
    }
}
