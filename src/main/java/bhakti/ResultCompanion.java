/*
 * Returns the static BooksListDataSerializer.instance as this companion's KSerializer each call.
 */
package bhakti;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ResultCompanion {
    @NotNull
    public final KSerializer serializer() {
        return BooksListDataSerializer.instance;
    }
}
