/*
 * Hands out the GodOrderRequestSerializer.INSTANCE singleton every time serializer() is called.
 */
package app.flow10;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion {

    @NotNull
    public final u90.b_2 serializer() {
        return GodOrderRequestSerializer.INSTANCE;
    }
}
