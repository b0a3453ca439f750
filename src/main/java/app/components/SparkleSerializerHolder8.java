/*
 * Returns the shared TitleComponentSerializer instance as this holder's serializer.
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SparkleSerializerHolder8 {
    @NotNull
    public final Serializer serializer() {
        return TitleComponentSerializer.INSTANCE;
    }
}
