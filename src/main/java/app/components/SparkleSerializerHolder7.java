/*
 * Returns the shared IconPayloadSerializer instance as this holder's serializer.
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SparkleSerializerHolder7 {
    @NotNull
    public final Serializer serializer() {
        return IconPayloadSerializer.instance;
    }
}
