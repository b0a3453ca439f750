/*
 * Returns the MandirTaskStreakResponseSerializer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class StickerCompanion {
    @NotNull
    public final Serializer serializer() {
        return MandirTaskStreakResponseSerializer.INSTANCE;
    }
}
