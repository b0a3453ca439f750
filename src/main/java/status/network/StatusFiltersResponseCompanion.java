/*
 * serializer hands back StatusFiltersResponseSerializer.INSTANCE, typed as u90.b_2, with nothing
 * built per call.
 */
package status.network;

import org.jetbrains.annotations.NotNull;

public final class StatusFiltersResponseCompanion {

    @NotNull
    public final u90.b_2 serializer() {
        StatusFiltersResponseSerializer serializer = StatusFiltersResponseSerializer.INSTANCE;
        return serializer;
    }
}
