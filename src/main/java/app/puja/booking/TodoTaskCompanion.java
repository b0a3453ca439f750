package app.puja.booking;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Hands out the one shared serializer for this type; callers get the same instance on every call.
 */
public final class TodoTaskCompanion {

    @NotNull
    public final Serializer serializer() {
        return TodoTaskSerializer.INSTANCE;
    }
}
