/*
 * Returns the shared RebookAstrologerPayloadSerializer instance as this holder's serializer.
 */
package app.components;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SparkleSerializerHolder {
    @NotNull
    public final Serializer serializer() {
        return RebookAstrologerPayloadSerializer.instance;
    }
}
