/*
 * Returns the static PitruPakshaSheetDataSerializer.INSTANCE as this companion's KSerializer on
 * every call.
 */
package network.pitru;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ConfigCompanion {
    @NotNull
    public final KSerializer serializer() {
        return PitruPakshaSheetDataSerializer.INSTANCE;
    }
}
