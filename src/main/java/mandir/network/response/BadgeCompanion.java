/*
 * Returns the GodsDataSerializer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class BadgeCompanion {
    @NotNull
    public final Serializer serializer() {
        return GodsDataSerializer.INSTANCE;
    }
}
