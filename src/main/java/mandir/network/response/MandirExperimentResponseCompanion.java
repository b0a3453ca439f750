package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Companion that hands out MandirExperimentResponseSerializer.
 */
public final class MandirExperimentResponseCompanion {
    @NotNull
    public final Serializer serializer() {
        return MandirExperimentResponseSerializer.INSTANCE;
    }
}
