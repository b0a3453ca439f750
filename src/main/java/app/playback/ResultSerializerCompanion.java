/*
 * Returns the shared ResultSerializer instance as the serializer for its type.
 */
package app.playback;

import org.jetbrains.annotations.NotNull;

import serialization.TypeSerializer;

public final class ResultSerializerCompanion {

    @NotNull
    public final TypeSerializer serializer() {
        return ResultSerializer.INSTANCE;
    }
}
