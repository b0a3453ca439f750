/*
 * Returns the static MusicSongDetailResponseSerializer.instance as this companion's KSerializer on
 * every call.
 */
package app.music.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class StatusCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MusicSongDetailResponseSerializer.instance;
    }
}
