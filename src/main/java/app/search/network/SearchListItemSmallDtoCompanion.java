package app.search.network;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the single shared serializer instance on every call.
 */
public final class SearchListItemSmallDtoCompanion {
    @NotNull
    public final u90.b_2 serializer() {
        return SearchListItemSmallDtoSerializer.INSTANCE;
    }
}
