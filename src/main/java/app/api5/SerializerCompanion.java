/*
 * Returns the Serializer held in SerializerCache's static field; nothing is created here.
 */
package app.api5;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SerializerCompanion {
    @NotNull
    public final Serializer serializer() {
        return SerializerCache.serializer;
    }
}
