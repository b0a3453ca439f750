/*
 * Returns the MandirTaskPillSerializer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class GiftCompanion {
    @NotNull
    public final Serializer serializer() {
        return MandirTaskPillSerializer.INSTANCE;
    }
}
