/*
 * Returns the static PitruSheetBackgroundInfoSerializer.INSTANCE as this companion's KSerializer
 * on every call.
 */
package network.pitru;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class SessionCompanion {
    @NotNull
    public final KSerializer serializer() {
        return PitruSheetBackgroundInfoSerializer.INSTANCE;
    }
}
