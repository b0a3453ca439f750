/*
 * Returns the shared AdaptiveMediaConfigSerializer.INSTANCE on every call to serializer().
 */
package app.talbevik;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class SerializerCompanion {
    @NotNull
    public final Serializer serializer() {
        return AdaptiveMediaConfigSerializer.INSTANCE;
    }
}
