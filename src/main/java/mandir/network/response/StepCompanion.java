/*
 * Returns the MandirStreakGradientSerializer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class StepCompanion {
    @NotNull
    public final Serializer serializer() {
        return MandirStreakGradientSerializer.INSTANCE;
    }
}
