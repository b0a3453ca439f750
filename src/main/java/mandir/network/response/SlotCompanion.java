/*
 * Returns the MandirExperimentRequestSerializer instance as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SlotCompanion {
    @NotNull
    public final Serializer serializer() {
        return MandirExperimentRequestSerializer.instance;
    }
}
