package app.reels;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Hands out the one shared serializer for this type; every call returns the same instance.
 */
public final class ReelMediaCompanion {

    @NotNull
    public final Serializer serializer() {
        return ReelMediaSerializer.INSTANCE;
    }
}
