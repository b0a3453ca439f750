/*
 * Exposes CtaComponentSerializer.INSTANCE through serializer(), returning that static field's
 * value on each call.
 */
package app.components;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ColorSchemeCompanion {
    public ColorSchemeCompanion() {
    }

    @NotNull
    public final KSerializer serializer() {
        return CtaComponentSerializer.INSTANCE;
    }
}
