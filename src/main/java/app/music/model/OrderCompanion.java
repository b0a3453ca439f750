/*
 * Returns the static MusicBannerSerializer.INSTANCE as this companion's KSerializer on every call.
 */
package app.music.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class OrderCompanion {
    @NotNull
    public final KSerializer serializer() {
        return MusicBannerSerializer.INSTANCE;
    }
}
