package app.components;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Companion that returns the serializer for InsetsComponent.
 */
public final class InsetsCompanion {
    public InsetsCompanion() {
    }

    @NotNull
    public final Serializer serializer() {
        return InsetsComponentSerializer.INSTANCE;
    }
}
