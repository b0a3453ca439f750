/*
 * serializer hands back StatusEditProfileFieldDefSerializer.INSTANCE, typed as u90.b_2, with
 * nothing built per call.
 */
package status.network;

import org.jetbrains.annotations.NotNull;

public final class StatusEditProfileFieldDefCompanion {

    @NotNull
    public final u90.b_2 serializer() {
        StatusEditProfileFieldDefSerializer serializer = StatusEditProfileFieldDefSerializer.INSTANCE;
        return serializer;
    }
}
