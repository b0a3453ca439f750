/*
 * Returns the MandirSyncDataSerializer singleton as this companion's KSerializer.
 */
package mandir.network.response;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class LevelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MandirSyncDataSerializer.INSTANCE;
    }
}
