/*
 * Returns the shared AutoRedirectComponentSerializer instance as this holder's serializer.
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SparkleSerializerHolder3 {
    @NotNull
    public final Serializer serializer() {
        return AutoRedirectComponentSerializer.instance;
    }
}
