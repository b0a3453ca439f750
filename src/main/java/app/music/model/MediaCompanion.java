/*
 * Returns the static AlarmEditResponseSerializer.INSTANCE as this companion's KSerializer on every
 * call.
 */
package app.music.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class MediaCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AlarmEditResponseSerializer.INSTANCE;
    }
}
