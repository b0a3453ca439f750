/*
 * Exposes InsetsComponentSerializer.INSTANCE, typed as a KSerializer of InsetsComponent, through
 * serializer() on each call.
 */
package app.components;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class InsetsCompanion {
    public InsetsCompanion() {
    }

    @NotNull
    public final KSerializer<InsetsComponent> serializer() {
        return InsetsComponentSerializer.INSTANCE;
    }
}
