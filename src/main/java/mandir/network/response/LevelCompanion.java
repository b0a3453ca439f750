package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Companion that hands out MandirSyncDataSerializer.
 */
public final class LevelCompanion {
    @NotNull
    public final Serializer serializer() {
        return MandirSyncDataSerializer.INSTANCE;
    }
}
