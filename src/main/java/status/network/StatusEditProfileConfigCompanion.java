/*
 * serializer hands back StatusEditProfileConfigSerializer.INSTANCE, typed as u90.b_2, with nothing
 * built per call.
 */
package status.network;

import org.jetbrains.annotations.NotNull;

public final class StatusEditProfileConfigCompanion {

    @NotNull
    public final u90.b_2 serializer() {
        StatusEditProfileConfigSerializer serializer = StatusEditProfileConfigSerializer.INSTANCE;
        return serializer;
    }
}
