package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Companion that hands out ToolStateDescriptionSerializer.
 */
public final class StreakCompanion {
    @NotNull
    public final Serializer serializer() {
        return ToolStateDescriptionSerializer.INSTANCE;
    }
}
