package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Companion that hands out MandirTodaysTaskItemSerializer.
 */
public final class QuestCompanion {
    @NotNull
    public final Serializer serializer() {
        return MandirTodaysTaskItemSerializer.INSTANCE;
    }
}
