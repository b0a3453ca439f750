/*
 * serializer() returns the static DragLambda.INSTANCE, typed as u90.b_2.
 */
package app.widgets;

import org.jetbrains.annotations.NotNull;

public final class AuthorCompanion {
    @NotNull
    public final u90.b_2 serializer() {
        return DragLambda.INSTANCE;
    }
}
