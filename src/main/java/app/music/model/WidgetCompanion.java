/*
 * Returns the static SongCategoriesDataSerializer.INSTANCE as this companion's KSerializer on
 * every call.
 */
package app.music.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class WidgetCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SongCategoriesDataSerializer.INSTANCE;
    }
}
