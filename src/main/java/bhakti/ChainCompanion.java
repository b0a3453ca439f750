/*
 * Returns the static BhaktiScreenDataSerializer.INSTANCE as this companion's KSerializer on every
 * call.
 */
package bhakti;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ChainCompanion {
    @NotNull
    public final KSerializer serializer() {
        return BhaktiScreenDataSerializer.INSTANCE;
    }
}
