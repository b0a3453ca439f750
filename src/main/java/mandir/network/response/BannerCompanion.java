/*
 * Returns the MandirStreakSectionSerializer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class BannerCompanion {
    @NotNull
    public final Serializer serializer() {
        return MandirStreakSectionSerializer.INSTANCE;
    }
}
