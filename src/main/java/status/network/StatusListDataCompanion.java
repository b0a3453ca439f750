/*
 * serializer hands back StatusListDataSerializer.INSTANCE, typed as u90.b_2, with nothing built
 * per call.
 */
package status.network;

import org.jetbrains.annotations.NotNull;

public final class StatusListDataCompanion {

    @NotNull
    public final u90.b_2 serializer() {
        StatusListDataSerializer serializer = StatusListDataSerializer.INSTANCE;
        return serializer;
    }
}
