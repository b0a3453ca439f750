/*
 * Returns ReelTextThemeSerializer's lowercase static instance field from serializer(), holding no
 * state.
 */
package app.reels;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class ReelTextThemeCompanion {

    @NotNull
    public final Serializer serializer() {
        return ReelTextThemeSerializer.instance;
    }
}
