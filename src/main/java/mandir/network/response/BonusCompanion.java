/*
 * Returns the MandirStreakTaskSectionSerializer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class BonusCompanion {
    @NotNull
    public final Serializer serializer() {
        return MandirStreakTaskSectionSerializer.INSTANCE;
    }
}
