/*
 * Returns the static DefaultAlarmSerializer.INSTANCE as this companion's KSerializer on every
 * call.
 */
package app.music.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class VersionCompanion {
    @NotNull
    public final KSerializer serializer() {
        return DefaultAlarmSerializer.INSTANCE;
    }
}
