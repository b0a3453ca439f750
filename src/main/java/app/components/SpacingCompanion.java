/*
 * Exposes ColorComponentSerializer.INSTANCE through serializer(), returning that static field's
 * value on each call.
 */
package app.components;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

public final class SpacingCompanion {
    public SpacingCompanion() {
    }

    @NotNull
    public final Serializer serializer() {
        return ColorComponentSerializer.INSTANCE;
    }
}
