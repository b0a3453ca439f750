/*
 * Returns the PhotoDarshansDataSerializer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class PerkCompanion {
    @NotNull
    public final Serializer serializer() {
        return PhotoDarshansDataSerializer.INSTANCE;
    }
}
