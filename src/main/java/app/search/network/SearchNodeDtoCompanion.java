/*
 * Returns the single SearchNodeDtoSerializer instance, typed as u90.b_2.
 */
package app.search.network;

import org.jetbrains.annotations.NotNull;

public final class SearchNodeDtoCompanion {
    @NotNull
    public final u90.b_2 serializer() {
        return SearchNodeDtoSerializer.INSTANCE;
    }
}
