/*
 * serializer() returns the static TagSerializer.INSTANCE, typed as u90.b_2.
 */
package app.widgets;

import org.jetbrains.annotations.NotNull;

public final class TagCompanion {
    @NotNull
    public final u90.b_2 serializer() {
        return TagSerializer.INSTANCE;
    }
}
