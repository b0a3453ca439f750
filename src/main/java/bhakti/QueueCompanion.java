/*
 * Returns the static BookCardSerializer.INSTANCE as this companion's KSerializer each call.
 */
package bhakti;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class QueueCompanion {
    @NotNull
    public final KSerializer serializer() {
        return BookCardSerializer.INSTANCE;
    }
}
