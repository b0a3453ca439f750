/*
 * serializer hands back StatusFilterSerializer.INSTANCE, typed as u90.b_2, with nothing built per
 * call.
 */
package status.network;

import org.jetbrains.annotations.NotNull;

public final class StatusFilterCompanion {

    @NotNull
    public final u90.b_2 serializer() {
        StatusFilterSerializer serializer = StatusFilterSerializer.INSTANCE;
        return serializer;
    }
}
