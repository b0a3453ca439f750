/*
 * Returns the static AlarmEditRequestSerializer.INSTANCE as this companion's KSerializer on every
 * call.
 */
package app.music.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ItemCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AlarmEditRequestSerializer.INSTANCE;
    }
}
