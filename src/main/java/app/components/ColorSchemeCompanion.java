package app.components;

import org.jetbrains.annotations.NotNull;
import serialization.Serializer;

/**
 * Companion that returns the CTA component serializer.
 */
public final class ColorSchemeCompanion {
    public ColorSchemeCompanion() {
    }

    @NotNull
    public final Serializer serializer() {
        return CtaComponentSerializer.INSTANCE;
    }
}
