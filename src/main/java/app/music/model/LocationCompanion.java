/*
 * Returns the static MusicPlaylistDataSerializer.INSTANCE as this companion's KSerializer on every
 * call.
 */
package app.music.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class LocationCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MusicPlaylistDataSerializer.INSTANCE;
    }
}
