/*
 * Returns the static BannerMediaSerializer.instance as this companion's KSerializer on every call.
 */
package app.music.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class TagCompanion {
    @NotNull
    public final KSerializer serializer() {
        return BannerMediaSerializer.instance;
    }
}
