/*
 * Returns the MandirStreakThemeSerializer instance as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class TierCompanion {
    @NotNull
    public final Serializer serializer() {
        return MandirStreakThemeSerializer.instance;
    }
}
