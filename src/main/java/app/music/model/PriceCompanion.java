/*
 * Returns the static BannerCtaSerializer.instance as this companion's KSerializer on every call.
 */
package app.music.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class PriceCompanion {
    @NotNull
    public final KSerializer serializer() {
        return BannerCtaSerializer.instance;
    }
}
