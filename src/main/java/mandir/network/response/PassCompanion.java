package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Companion that hands out ToolStateGroupSerializer.
 */
public final class PassCompanion {
    @NotNull
    public final Serializer serializer() {
        return ToolStateGroupSerializer.INSTANCE;
    }
}
