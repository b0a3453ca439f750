/*
 * Returns the MandirExperimentResponseSerializer singleton as the KSerializer that
 * MandirExperimentResponse.Companion hands out.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class MandirExperimentResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MandirExperimentResponseSerializer.INSTANCE;
    }
}
