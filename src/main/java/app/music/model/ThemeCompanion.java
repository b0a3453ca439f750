/*
 * Returns the static SavedSongSerializer.INSTANCE as this companion's KSerializer on every call.
 */
package app.music.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ThemeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SavedSongSerializer.INSTANCE;
    }
}
