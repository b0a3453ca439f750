package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Companion that hands out the Rank serializer.
 */
public final class RankCompanion {
    @NotNull
    public final Serializer serializer() {
        return Rank.INSTANCE;
    }
}
