/*
 * Returns the SyncGodDataSerializer singleton as this companion's Serializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class ReelCompanion {
    @NotNull
    public final Serializer serializer() {
        return SyncGodDataSerializer.INSTANCE;
    }
}
