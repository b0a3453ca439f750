/*
 * Returns the shared TextBoxComponentSerializer instance as this holder's serializer.
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SparkleSerializerHolder5 {
    @NotNull
    public final Serializer serializer() {
        return TextBoxComponentSerializer.instance;
    }
}
