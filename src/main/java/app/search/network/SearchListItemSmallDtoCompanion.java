/*
 * Returns the shared SearchListItemSmallDtoSerializer instance for kotlinx.serialization to use.
 */
package app.search.network;

import org.jetbrains.annotations.NotNull;

public final class SearchListItemSmallDtoCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return SearchListItemSmallDtoSerializer.INSTANCE;
    }
}
