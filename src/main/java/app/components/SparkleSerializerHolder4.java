/*
 * Returns the shared PageIndicatorComponentSerializer instance as this holder's serializer.
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SparkleSerializerHolder4 {
    @NotNull
    public final Serializer serializer() {
        return PageIndicatorComponentSerializer.INSTANCE;
    }
}
