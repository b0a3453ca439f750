/*
 * Returns the static BookMediaSerializer.instance as this companion's KSerializer each call.
 */
package bhakti;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class BatchCompanion {
    @NotNull
    public final KSerializer serializer() {
        return BookMediaSerializer.instance;
    }
}
