/*
 * serializer() returns the static ReviewItemSerializer.INSTANCE, typed as u90.b_2.
 */
package app.widgets;

import org.jetbrains.annotations.NotNull;

public final class ReviewItemCompanion {
    @NotNull
    public final u90.b_2 serializer() {
        return ReviewItemSerializer.INSTANCE;
    }
}
